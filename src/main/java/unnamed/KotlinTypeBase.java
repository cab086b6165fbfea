package unnamed;

/**
 * What KotlinTypeProvider extends: something that carries a Kotlin type.
 */
public interface KotlinTypeBase {
}
