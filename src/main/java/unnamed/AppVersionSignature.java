/*
 * Builds a Glide cache key from the app's version code, so keys change when the installed version
 * does. obtain checks a process-wide concurrent map keyed by package name, and on a miss it reads
 * PackageInfo and wraps the version code in an ObjectKey; reset clears the map for tests.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {
  private static final ConcurrentMap<String, Key> CACHE = new ConcurrentHashMap<>();
  private static final String SIGNATURE_TAG = "AppVersionSignature";

  private AppVersionSignature() {
    // Utility class.
  }

  @Nullable
  private static PackageInfo getPackageInfo2(@NonNull Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /* flags */);
    } catch (PackageManager.NameNotFoundException e) {
      String message = "Cannot resolve info for" + context.getPackageName();
      return null;
    }
  }

  @NonNull
  private static String versionString(@Nullable PackageInfo packageInfo) {
    // A versionCode of 42 gives the key "42"; with no package info a random UUID is used instead,
    // so that key matches no other.
    return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
  }

  @NonNull
  private static Key createSignature(@NonNull Context context) {
    PackageInfo packageInfo = getPackageInfo2(context);
    String versionString = versionString(packageInfo);

    return new ObjectKey(versionString);
  }

  @NonNull
  public static Key obtain(@NonNull Context context) {
    String packageName = context.getPackageName();

    Key result = CACHE.get(packageName);
    if (result == null) {
      result = createSignature(context);

      // Racing threads may both build a key; putIfAbsent keeps the first one stored and the other
      // caller adopts it.
      Key currentResult = CACHE.putIfAbsent(packageName, result);
      if (currentResult != null) {
        result = currentResult;
      }
    }

    return result;
  }

  @VisibleForTesting
  static void reset() {
    CACHE.clear();
  }
}
