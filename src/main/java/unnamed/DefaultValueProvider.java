/*
 * Returns a fixed zero default and never reads the given accessors.
 */
package unnamed;

public final class DefaultValueProvider {
    public static int defaultValue(IntAccessors accessors) { return 0; }
}
