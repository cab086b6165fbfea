package unnamed;

/**
 * The push callback AppBootstrap hands to PushManager2.
 */
public class DefaultCallback {
}
