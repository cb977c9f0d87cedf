/*
 * A click callback whose only effect is one analytics click through the presenter's appAnalytics.
 * It opens nothing and changes no state itself.
 */
package app.charging2;

import app.charging.Refreshable;
import app.presentation.DialogView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Records that the menu of a card was opened.
 */
public final class OpenCardMenuTracker extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChargeCardPresenter presenter;
    public final DialogView2 view;
    public final Refreshable router;

    public OpenCardMenuTracker(ChargeCardPresenter presenter, DialogView2 view, Refreshable router) {
        super(1);
        this.presenter = presenter;
        this.view = view;
        this.router = router;
    }

    @Override
    public Unit invoke(Object card) {
        // The same fixed category and action are sent whichever card was passed in, so the event
        // does not tell cards apart.
        this.presenter.appAnalytics.trackClick("charge_token_block", "open_card_menu");
        return Unit.INSTANCE;
    }
}
