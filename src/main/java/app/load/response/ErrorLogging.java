/*
 * Exposes one shared RxJava Throwable consumer, created once during class initialization, for use
 * wherever an error callback is required.
 */
package app.load.response;

import io.reactivex.functions.Consumer;

public class ErrorLogging {

    public static final Consumer<Throwable> errorConsumer;

    static {
        errorConsumer = new Consumer<Throwable>() {

            @Override
            public void accept(final Throwable throwable) {
                // Errors are ignored.
            }
        };
    }
}
