/*
 * Sets a static flag on the first call; later calls return at once.
 */
package unnamed;

public class InitGuard {



    private static boolean initialized;

    public static void initializeOnce() {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}
