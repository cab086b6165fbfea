/*
 * Style-id lookups: a presence check, and a string and label declared non-null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResourceProvider {

    boolean hasValue(int styleId);
    @NotNull
    String getString(int styleId);
    @NotNull
    String getLabel(int styleId);
}
