/*
 * Declares two generic factory methods, each returning an ObservableTransformer that keeps the
 * item type T.
 */
package app.error2;

import io.reactivex.ObservableTransformer;

public interface SchedulerTransformers {
    <T> ObservableTransformer<? super T, T> delayTransformer();

    <T> ObservableTransformer<? super T, T> debounceTransformer();
}
