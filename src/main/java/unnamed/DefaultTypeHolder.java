/*
 * Singleton holding three Type values that are built once when the class initializes. The third is
 * derived from the second, and only the first is exposed through a getter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultTypeHolder {
    @NotNull
    public static final DefaultTypeHolder INSTANCE = new DefaultTypeHolder();
    private static final TypeRegistry.Type typeFirst = TypeRegistry.Factory.create();
    private static final TypeRegistry.Type typeSecond = TypeRegistry.Factory.create();
    /**
     * Static fields initialize in textual order, so typeSecond is already set when derive receives
     * it.
     */
    private static final TypeRegistry.Type typeThird = TypeRegistry.Factory.derive(typeSecond);

    private DefaultTypeHolder() {
    }

    public final TypeRegistry.Type getFirstType() {
        return typeFirst;
    }
}
