# arouter-compiler 1.5.2 takes a Fragment route only on the support library's Fragment; on a device Jetifier points
# that name at androidx's Fragment in the processor it runs. This does the same to a copy of the processor's jar.
import sys, zipfile
src, dst = sys.argv[1], sys.argv[2]
old, new = b"android.support.v4.app.Fragment", b"androidx.fragment.app.Fragment"
with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w", zipfile.ZIP_DEFLATED) as zout:
    for item in zin.infolist():
        data = zin.read(item.filename)
        if item.filename.endswith(".class"):  # a class file's UTF-8 constant: tag 1, u2 length, bytes
            data = data.replace(b"\x01" + len(old).to_bytes(2, "big") + old, b"\x01" + len(new).to_bytes(2, "big") + new)
        zout.writestr(item, data)
