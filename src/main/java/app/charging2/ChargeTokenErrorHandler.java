/*
 * Function object for the error path of a block request. It sends the charge_token_block event
 * with block_error and the error's simple class name, then shows the generic try-again message
 * with no title.
 */
package app.charging2;

import app.charging.Refreshable;
import app.presentation.DialogView2;

import com.brinobex.businessapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A block request that failed with an error is tracked and the user is asked to try again.
 */
public final class ChargeTokenErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ChargeCardPresenter presenter;
    public final DialogView2 view;
    public final Refreshable router;

    public ChargeTokenErrorHandler(ChargeCardPresenter presenter, DialogView2 view, Refreshable router) {
        super(1);
        this.presenter = presenter;
        this.view = view;
        this.router = router;
    }

    @Override
    public Unit invoke(Throwable error) {
        x1.m.b.i.d(error, "error");
        // Only the class name is sent, not the message; for example, an IOException is tracked as
        // IOException whatever its text.
        this.presenter.appAnalytics.trackEvent("charge_token_block", "block_error", error.getClass().getSimpleName());
        this.view.setCount(null, R.string.general_error_please_try_again);
        return Unit.INSTANCE;
    }
}
