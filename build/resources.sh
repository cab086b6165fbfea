#!/usr/bin/env bash
# Unpacks the AARs on the class paths, links src/main/res, stubs/res and the AARs' res with Debian's aapt,
# and writes the R classes: the app's R in full, every other package's R as subclasses of it.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; APP=com.quavafen.template; CHANNEL=1; GEN=$T/generated-sources/r
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $GEN
main=$(tr ':' '\n' < $T/aar-main.txt); all=$(tr ':' '\n' < $T/aar-test.txt)
res=(-S src/main/res); [ -d stubs/res ] && res+=(-S stubs/res); pkgs=$(cat build/r-packages.txt)
for aar in $all; do
  name=$(basename "$aar" .aar); dir=$T/aars/$name
  if grep -qxF "$aar" <<< "$main"; then out=$T/classes; else out=$T/test-classes; fi
  if [ ! -f $dir/.done ]; then
    rm -rf $dir; mkdir -p $dir; unzip -qo "$aar" -d $dir
    for jar in $dir/classes.jar $dir/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'; done
    if [ -d $dir/res ]; then   # aapt1 does not read three aapt2-isms
      find $dir/res -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find $dir/res -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch $dir/.done
  fi
  if grep -qxF "$aar" <<< "$main"; then
    [ -d $dir/res ] && res+=(-S $dir/res)
    p=$(sed -nE 's/.*package="([^"]+)".*/\1/p' $dir/AndroidManifest.xml | head -1)
    [ -n "$p" ] && pkgs="$pkgs"$'\n'"$p"
  fi
done
rm -rf $GEN; mkdir -p $GEN
aapt package -f -m --auto-add-overlay -J $GEN -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
# The package carries its channel as the channel tool writes it: an APK signing block before the central directory,
# id 0x71777777 holding {"channel": ...} (aapt writes no zip comment, so the end record is the last 22 bytes)
le() { for ((i = 0; i < $2; i++)); do printf "\\x$(printf %02x $((($1 >> 8 * i) & 255)))"; done; }
apk=$T/resources.ap_; value='{"channel":"'$CHANNEL'"}'; n=$(stat -c %s $apk); size=$((${#value} + 12 + 24))
cd=$(od -An -tu4 -j $((n - 6)) -N4 $apk | tr -d ' ')
{ head -c $cd $apk; le $size 8; le $((${#value} + 4)) 8; le $((0x71777777)) 4; printf %s "$value"; le $size 8
  printf 'APK Sig Block 42'; tail -c +$((cd + 1)) $apk | head -c $((n - 6 - cd)); le $((cd + size + 8)) 4; printf '\0\0'
} > $apk.tmp && mv $apk.tmp $apk
r=$GEN/${APP//.//}/R.java
sed -i -e 's/public static final class /public static class /' $r
classes=$(sed -nE 's/^ *public static class ([a-z_]+) \{.*/\1/p' $r)
for p in $(sort -u <<< "$pkgs"); do
  [ "$p" = "$APP" ] && continue
  f=$GEN/${p//.//}/R.java; mkdir -p "$(dirname $f)"
  { echo "package $p;"; echo "public final class R {"
    for c in $classes; do echo "    public static final class $c extends $APP.R.$c {}"; done
    echo "}"; } > $f
done
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP
P
