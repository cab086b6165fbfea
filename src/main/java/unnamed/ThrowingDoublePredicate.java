/*
 * Tests a double and may throw the checked exception type E.
 */
package unnamed;

public interface ThrowingDoublePredicate<E extends Throwable> {
    boolean test(double value) throws E;
}
