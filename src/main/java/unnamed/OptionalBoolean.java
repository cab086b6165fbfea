package unnamed;

import com.annimon.stream.Optional;
import com.annimon.stream.function.BooleanConsumer;
import com.annimon.stream.function.BooleanFunction;
import com.annimon.stream.function.BooleanPredicate;
import com.annimon.stream.function.BooleanSupplier;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Supplier;

import java.util.NoSuchElementException;

public final class OptionalBoolean {

    /**
     * Returns present instance or absent instance.
     */
    public static OptionalBoolean ofNullable(final Boolean value) {
        return value != null ? of(value) : empty();
    }

    /**
     * Singleton empty instance.
     */
    public static OptionalBoolean empty() {
        return EMPTY;
    }

    /**
     * Returns present instance always.
     */
    public static OptionalBoolean of(final boolean value) {
        return value ? TRUE : FALSE;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptionalBoolean)) {
            return false;
        }
        final OptionalBoolean optional = (OptionalBoolean) other;
        return present == optional.present && value == optional.value;
    }

    @Override
    public int hashCode() {
        return present ? (value ? 1231 : 1237) : 0;
    }

    @Override
    public String toString() {
        return present ? (value ? "OptionalBoolean[true]" : "OptionalBoolean[false]") : "OptionalBoolean.empty";
    }

    private OptionalBoolean() {
        present = false;
        value = false;
    }

    private OptionalBoolean(final boolean value) {
        present = true;
        this.value = value;
    }

    public <R> R transform(final Function<OptionalBoolean, R> mapper) {
        ObjectUtils.requireNonNullValue(mapper);
        return mapper.apply(this);
    }

    /**
     * If a value is present, invokes the specified consumer with the value,
     * otherwise performs the given empty-based action.
     *
     * @param action the action to be performed, if a value is present
     * @param missed the empty-based action to be performed, if no value is
     *               present
     */
    public void ifPresentOrElse(final BooleanConsumer action, final Runnable missed) {
        if (present) {
            action.accept(value);
        }
        else {
            missed.run();
        }
    }

    /**
     * If a value is present, returns this instance,
     * otherwise returns an {@code OptionalBoolean} produced by the supplying function.
     *
     * @param supplier the supplying function that produces an {@code OptionalBoolean}
     *                 to be returned
     * @return this instance, if a value is present, otherwise the
     * {@code OptionalBoolean} produced by the supplying function.
     */
    public OptionalBoolean or(final Supplier<OptionalBoolean> supplier) {
        if (isPresent()) {
            return this;
        }
        ObjectUtils.requireNonNullValue(supplier);
        final OptionalBoolean r = supplier.get();
        return ObjectUtils.requireNonNullValue(r);
    }

    /**
     * If a value is present, performs the given action with the value,
     * otherwise does nothing.
     *
     * @param action the action to be performed, if a value is present
     * @return the instance unchanged.
     * @throws NullPointerException if value is present and the given action is
     *                              {@code null}
     */
    public OptionalBoolean peek(final BooleanConsumer action) {
        ifPresent(action);
        return this;
    }

    /**
     * If a value is present, returns the value, otherwise throws
     * {@code NoSuchElementException}.
     *
     * @return the value described by this {@code OptionalBoolean}
     * @throws NoSuchElementException if no value is present
     * @see #isPresent()
     * @see #orElse(boolean)
     * @see #orElseGet(BooleanSupplier)
     */
    public boolean getAsBooleanValue() {
        return getAsBoolean();
    }

    /**
     * If no value is present in this {@code OptionalBoolean}, returns {@code true},
     * otherwise {@code false}.
     *
     * @return {@code true} if no value is present, otherwise {@code false}
     */
    public boolean isEmpty() {
        return !present;
    }

    /**
     * Return {@code true} if there is a boolean value present, otherwise
     * {@code false}.
     *
     * @return {@code true} if there is a boolean value present, otherwise
     * {@code false}
     * @see OptionalBoolean#getAsBoolean()
     */
    public boolean isPresent() {
        return present;
    }

    /**
     * If a value is present, returns an {@code OptionalBoolean} describing
     * the result of applying the given mapping
     * function to the value, otherwise returns an empty {@code OptionalBoolean}.
     *
     * @param mapper the mapping function to apply to a value, if present
     * @return an {@code OptionalBoolean} describing result of applying a mapping
     * function to the value of this {@code OptionalBoolean}, if a value is present,
     * otherwise an empty {@code OptionalBoolean}
     */
    public OptionalBoolean map(final BooleanPredicate mapper) {
        if (!isPresent()) {
            return empty();
        }
        else {
            ObjectUtils.requireNonNullValue(mapper);
            return of(mapper.test(value));
        }
    }

    /**
     * If a value is present, return the value, otherwise return {@code other}.
     *
     * @param other the value to be returned, if no value is present
     * @return the value, if present, otherwise {@code other}
     */
    public boolean orElse(final boolean other) {
        return present ? value : other;
    }

    /**
     * If a value is present, return the value, otherwise return the result
     * produced by the supplying function.
     *
     * @param supplier the supplying function that produces a value to be
     *                 returned
     * @return the value, if present, otherwise the result produced by the
     * supplying function
     * @throws NullPointerException if no value is present and the supplying
     *                              function is {@code null}
     */
    public boolean orElseGet(final BooleanSupplier supplier) {
        return present ? value : supplier.getAsBoolean();
    }

    /**
     * If a value is present, invoke the specified consumer with the value,
     * otherwise do nothing.
     *
     * @param consumer block to be executed if a value is present
     * @throws NullPointerException if value is present and {@code consumer} is
     *                              {@code null}
     */
    public void ifPresent(final BooleanConsumer consumer) {
        if (present) {
            consumer.accept(value);
        }
    }

    /**
     * If a value is present, and the value matches the given predicate,
     * return an {@code OptionalBoolean} describing the value, otherwise return an
     * empty {@code OptionalBoolean}.
     *
     * @param predicate a predicate to apply to the value, if present
     * @return an {@code OptionalBoolean} describing the value of this
     * {@code OptionalBoolean}, if a value is present and the value matches the
     * given predicate, otherwise an empty {@code OptionalBoolean}
     * @throws NullPointerException if a value is present and the predicate is {@code null}
     */
    public OptionalBoolean filter(final BooleanPredicate predicate) {
        if (!isPresent()) {
            return this;
        }
        else {
            return predicate.test(value) ? this : empty();
        }
    }

    /**
     * If a value is present, returns an {@code OptionalValue} describing the result
     * of applying a mapping function to the value of this {@code OptionalBoolean},
     * otherwise returns an empty {@code OptionalValue}.
     *
     * @param <U>    The type of the value returned from the mapping function
     * @param mapper the mapping function to apply to a value, if present
     *               the value from this {@code OptionalBoolean}
     * @return an {@code OptionalValue} describing the result of applying a mapping
     * function to the value of this {@code OptionalBoolean}, if a value is
     * present, otherwise an empty {@code OptionalValue}
     */
    public <U> Optional<U> mapToObj(final BooleanFunction<U> mapper) {
        if (!isPresent()) {
            return Optional.empty();
        }
        else {
            ObjectUtils.requireNonNullValue(mapper);
            return Optional.ofNullable(mapper.apply(value));
        }
    }

    /**
     * If a value is present, returns the value, otherwise throws
     * an exception provided by the supplying function.
     *
     * @param exceptionSupplier the supplying function that produces an
     *                          exception to be thrown
     * @param <X>               type of the exception to be thrown
     * @return the value, if present
     * @throws X                    if no value is present
     * @throws NullPointerException if no value is present and the exception
     *                              supplying function is {@code null}
     * @apiNote A method reference to the exception constructor with an empty
     * argument list can be used as the supplier. For example,
     * {@code IllegalStateException::new}
     */
    public <X extends Throwable> boolean orElseThrow(final Supplier<X> exceptionSupplier) throws X {
        if (present) {
            return value;
        }
        else {
            throw exceptionSupplier.get();
        }
    }

    /**
     * If a value is present and does not match the given predicate, or no value
     * is present, returns this {@code OptionalBoolean}, otherwise returns an
     * empty {@code OptionalBoolean}.
     *
     * @param predicate a predicate to apply to the value, if present
     * @return this {@code OptionalBoolean}, if a value is not present or the value
     * does not match the given predicate, otherwise an empty {@code OptionalBoolean}
     */
    public OptionalBoolean filterNot(final BooleanPredicate predicate) {
        return filter(BooleanPredicate.Util.negate(predicate));
    }

    /**
     * If a value is not present, performs the given empty-based action,
     * otherwise does nothing.
     *
     * @param action the empty-based action to be performed, if no value is
     *               present
     * @return Returns current instance
     * @throws NullPointerException if a value is not present and the given
     *                              empty-based action is {@code null}.
     */
    public OptionalBoolean ifEmpty(final Runnable action) {
        if (!isPresent()) {
            action.run();
        }
        return this;
    }

    /**
     * Gets the boolean value described by this {@code OptionalBoolean}.  An
     * exception will be thrown if which the conditions of the method are not
     * met.
     *
     * @return The optional boolean value
     * @throws NoSuchElementException No value present
     * @see #isPresent()
     */
    public boolean getAsBoolean() {
        if (present) {
            return value;
        }
        else {
            throw new NoSuchElementException("No value present");
        }
    }

    /**
     * The {@code OptionalBoolean} instance for true value
     */
    private static final OptionalBoolean TRUE = new OptionalBoolean(true);

    /**
     * The {@code OptionalBoolean} instance for false value
     */
    private static final OptionalBoolean FALSE = new OptionalBoolean(false);

    /**
     * Common instance for {@code empty()}.
     */
    private static final OptionalBoolean EMPTY = new OptionalBoolean();

    private final boolean present;

    private final boolean value;
}
