/*
 * Adds a non-null KotlinType getter to KotlinTypeBase.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface KotlinTypeProvider extends KotlinTypeBase {
    @NotNull
    kotlin.reflect.jvm.internal.impl.types.KotlinType getKotlinType();
}
