/*
 * Callback for long values, with static combinators in a nested holder. andThen runs two callbacks
 * in order on the same value. catchError runs a throwing consumer and falls back to another
 * callback if it throws.
 */
package unnamed;

import com.annimon.stream.function.ThrowableLongConsumer;

public interface LongCallback {
    void accept(long input);

    class Callbacks {
        private Callbacks() {
        }

        /**
         * An exception from front propagates, so after is skipped.
         */
        public static LongCallback andThen(final LongCallback front, final LongCallback after) {
            return new LongCallback() {
                @Override
                public void accept(long input) {
                    front.accept(input);
                    after.accept(input);

                }
            };
        }

        /**
         * Any Throwable from errorAction is swallowed, because no fallback is given.
         */
        public static LongCallback ignoreError(ThrowableLongConsumer<Throwable> errorAction) {
            return catchError(errorAction, null);
        }

        public static LongCallback catchError(ThrowableLongConsumer<Throwable> errorAction, LongCallback fallback) {
            return new LongCallback() {
                @Override
                public void accept(long i) {
                    try {
                        errorAction.accept(i);
                    } catch (Throwable e) {
                        if (fallback != null) {
                            fallback.accept(i);
                        }
                    }
                }
            };
        }
    }
}
