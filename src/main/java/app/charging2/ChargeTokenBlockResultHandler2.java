/*
 * Function object called with each ChargeState that a block request returns. It sends an analytics
 * event for Ready and Finished but none for Charging. It then calls setCount with a title resource
 * or null, plus a message resource. Any other state throws NoWhenBranchMatchedException.
 */
package app.charging2;

import app.charging.Refreshable;
import app.data.state.ChargeState;
import app.presentation.DialogView2;

import com.brinobex.businessapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tells the user how a block request ended: blocked (Ready), refused (Finished) or not possible
 * for this card (Charging, given for cards that are not invoiced). A blocked card is stored as
 * blocked by the repository, so the list shows it without a reload.
 */
public final class ChargeTokenBlockResultHandler2 extends Lambda<Unit> implements Function1<ChargeState, Unit> {
    public final ChargeCardPresenter presenter;
    public final DialogView2 view;
    public final Refreshable router;

    public ChargeTokenBlockResultHandler2(ChargeCardPresenter presenter, DialogView2 view, Refreshable router) {
        super(1);
        this.presenter = presenter;
        this.view = view;
        this.router = router;
    }

    @Override
    public Unit invoke(ChargeState result) {
        if (result instanceof ChargeState.Ready) {
            this.presenter.appAnalytics.trackEvent("charge_token_block", "block_success");
            // Only the success passes a title, boxed because the parameter takes null; the other
            // outcomes pass null.
            this.view.setCount(Integer.valueOf(R.string.tokens_block_status), R.string.tokens_block_success);
        } else if (result instanceof ChargeState.Finished) {
            this.presenter.appAnalytics.trackEvent("charge_token_block", "block_failed");
            this.view.setCount(null, R.string.tokens_block_failed);
        } else if (result instanceof ChargeState.Charging) {
            this.view.setCount(null, R.string.tokens_block_not_possible);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
