/*
 * Ignores its input and, on each apply, returns Observable.l called with the presenter's session
 * stream, its filter stream and ResultCombiner.INSTANCE.
 */
package app.charging2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class LocationStreamCombiner<T, R> implements Function {
    public final SessionHistoryFilterPresenter2 presenter;

    public LocationStreamCombiner(SessionHistoryFilterPresenter2 sessionHistoryFilterPresenter) {
        this.presenter = sessionHistoryFilterPresenter;
    }

    @Override
    public Object apply(Object obj) {
        return Observable.l(this.presenter.sessionStream.observable(), this.presenter.filterStream.observable(), ResultCombiner.INSTANCE);
    }
}
