/*
 * Offers two kinds of transformer that share one 500 ms window and the scheduler passed in. The
 * throttle keeps the first event of a burst and is reached through a and its three aliases. The
 * debounce keeps the last event of a burst. Each call returns a new transformer, but all of them
 * time themselves on the same scheduler, so passing a controllable scheduler moves their clocks
 * together.
 */
package app.error2;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

/**
 * Stream transformers for events that come from views (taps, text changes). Repeated events are
 * thinned out: after one event passes, the ones that follow within {@link #WINDOW_MILLIS} are
 * dropped, so a double tap does not start an action twice.
 */
public final class ViewComposers {
    /**
     * The throttle and the debounce both use this window, so changing it changes the timing of
     * every view stream built with these transformers.
     */
    public static final long WINDOW_MILLIS = 500L;

    public final Scheduler timerScheduler;

    public ViewComposers(Scheduler timerScheduler) {
        this.timerScheduler = timerScheduler;
    }

    /** Lets the first event of each {@link #WINDOW_MILLIS} window through. */
    public <T> ObservableTransformer<T, T> a() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // For example, taps at 0, 300 and 600 ms let through the taps at 0 and 600. The
                // window opened at 0 closes at 500, so the tap at 600 starts a new one.
                return upstream.throttleFirst(WINDOW_MILLIS, TimeUnit.MILLISECONDS, timerScheduler);
            }
        };
    }

    /** Same as {@link #a()}. */
    public <T> ObservableTransformer<T, T> apply() {
        return a();
    }

    /** Same as {@link #a()}, for clicks. */
    public <T> ObservableTransformer<T, T> clickThrottle() {
        return a();
    }

    /** Same as {@link #a()}, for input events. */
    public <T> ObservableTransformer<T, T> composer() {
        return a();
    }

    /**
     * For text typed into a field: passes an edit once no further edit follows within
     * {@link #WINDOW_MILLIS}, so the last text typed always gets through, back on the main thread
     * the edit came from.
     */
    public <T> ObservableTransformer<T, T> inputTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // For example, edits at 0, 200 and 400 ms emit only the 400 ms edit, at about 900
                // ms. The debounce timer fires on timerScheduler, hence the hop back to the main
                // thread.
                return upstream.debounce(WINDOW_MILLIS, TimeUnit.MILLISECONDS, timerScheduler)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
}
