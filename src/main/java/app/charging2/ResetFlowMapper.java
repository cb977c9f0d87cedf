/*
 * Maps each refresh trigger to an Observable that first runs refreshLanleVia.remove() and then
 * emits ChargeCardBase.Disabled once.
 */
package app.charging2;

import app.charging.Refreshable;
import app.charging.model.ChargeCardBase;
import app.presentation.DialogView2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * A refresh request reloads the charge tokens; the loading indicator ends when the reload is
 * done, also when it failed (the list then keeps what it showed).
 */
public final class ResetFlowMapper<T, R> implements Function {
    public final ChargeCardPresenter presenter;
    public final DialogView2 view;
    public final Refreshable router;

    public ResetFlowMapper(ChargeCardPresenter presenter, DialogView2 view, Refreshable router) {
        this.presenter = presenter;
        this.view = view;
        this.router = router;
    }

    @Override
    public Object apply(Object obj) {
        x1.m.b.i.d(obj, "it");
        // andThen subscribes to just only after the Completable finishes. If the Completable
        // errors, onErrorReturnItem emits the same Disabled instead, so the caller sees exactly
        // one Disabled either way and the outer stream is not ended by an error.
        return this.presenter.refreshLanleVia.remove()
                .andThen(Observable.just((ChargeCardBase) ChargeCardBase.Disabled.INSTANCE))
                .onErrorReturnItem(ChargeCardBase.Disabled.INSTANCE);
    }
}
