package unnamed;

import com.annimon.stream.function.BiFunction;

import java.util.Comparator;

/**
 * A {@link BiFunction} whose two arguments and result share one type.
 */
public interface SelectingBinaryOperator<T>
        extends BiFunction<T, T, T> {


    /**
     * Utility methods for static construction of {@link SelectingBinaryOperator}s.
     */
    class SelectingOperators {
        private SelectingOperators() {
            //no op
        }

        /**
         * Returns a binary operator that computes the maximum of the two arguments as defined by the given comparator.
         *
         * @param comparator the comparator to use to determine the maximum
         * @param <T>        the operator type
         * @return a new binary operator which returns the maximum of its two arguments
         */
        public static <T> SelectingBinaryOperator<T> maxBy(Comparator<? super T> comparator) {
            ObjectUtils.requireNonNullValue(comparator);
            return new SelectingBinaryOperator<T>() {
                @Override
                public T apply(T e1, T e2) {
                    return comparator.compare(e1, e2) < 0 ? e2 : e1;
                }
            };
        }

        /**
         * Returns a binary operator that computes the minimum of the two arguments as defined by the given comparator.
         *
         * @param comparator the comparator to use
         * @param <T>        the operator type
         * @return a new binary operator which returns the minimum of its two arguments
         */
        public static <T> SelectingBinaryOperator<T> minBy(Comparator<? super T> comparator) {
            ObjectUtils.requireNonNullValue(comparator);
            return new SelectingBinaryOperator<T>() {
                @Override
                public T apply(T e1, T e2) {
                    return comparator.compare(e1, e2) > 0 ? e2 : e1;
                }
            };
        }
    }
}
