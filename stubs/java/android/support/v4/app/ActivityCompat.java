// Stand-in: the support library's ActivityCompat that arouter-api 1.5.2 calls; on a device Jetifier points it at androidx's.
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
}
