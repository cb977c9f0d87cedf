/*
 * A one-argument Kotlin function that ignores its argument, records an analytics click and then
 * asks the router to refresh.
 */
package app.charging2;

import app.charging.Refreshable;
import app.presentation.DialogView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A tap on "register charge card" is tracked and handed to the router.
 */
public final class FlushAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChargeCardPresenter presenter;
    public final DialogView2 view;
    public final Refreshable router;

    public FlushAction(ChargeCardPresenter presenter, DialogView2 view, Refreshable router) {
        super(1);
        this.presenter = presenter;
        this.view = view;
        this.router = router;
    }

    @Override
    public Unit invoke(Object event) {
        // Tracking comes first, so the click is recorded even if the refresh throws.
        this.presenter.appAnalytics.trackClick("charge_token_list", "register_charge_card");
        this.router.refresh();
        return Unit.INSTANCE;
    }
}
