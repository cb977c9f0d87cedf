/*
 * Holds one shared error consumer that discards every Throwable, for subscriptions whose failures
 * need no handling.
 */
package base.logging;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * The error handler for steps whose failures are dropped: RxJava's empty consumer, which takes an
 * error and does nothing with it.
 */
public final class IgnoreError {
    public static final Consumer<Throwable> instance = Functions.emptyConsumer();

    private IgnoreError() {
    }
}
