/*
 * Reacts to a fetched charge-card state by logging an analytics event and showing a blocked-status
 * message in the dialog view. The message depends on whether the card itself or its fleet is
 * blocked. Any other state leaves the view untouched.
 */
package app.charging2;

import app.charging.Refreshable;
import app.chargecard.ChargePointRepository.FetchState;
import app.presentation.DialogView2;
import com.brinobex.businessapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BlockCardStatusHandler extends Lambda<Unit> implements Function1<FetchState, Unit> {
    public final ChargeCardPresenter presenter;
    public final DialogView2 view;
    public final Refreshable refreshable;

    public BlockCardStatusHandler(ChargeCardPresenter chargeCardPresenter, DialogView2 dialogView2, Refreshable refreshable) {
        super(1);
        this.presenter = chargeCardPresenter;
        this.view = dialogView2;
        this.refreshable = refreshable;
    }

    /**
     * Returns Unit for every state, so it fits a Kotlin one-argument callback whatever the fetch
     * outcome.
     */
    @Override
    public Unit invoke(FetchState p1) {
        FetchState fetchState = (FetchState) p1;
        // Both blocked branches log under the category "charge_token_block" and reuse the status
        // title string. They differ only in the event action and the body string passed to
        // setCount.
        if (x1.m.b.i.a(fetchState, FetchState.Blocked.CardBlocked.INSTANCE)) {
            final DialogView2 dialogView2 = this.view;
            String CARD_BLOCKED_ACTION = "charge_token_block";
            this.presenter.appAnalytics.trackEvent(CARD_BLOCKED_ACTION, "card_is_blocked");

            dialogView2.setCount(Integer.valueOf(R.string.tokens_block_status), R.string.tokens_block_cannot_use);
        } else if (x1.m.b.i.a(fetchState, FetchState.Blocked.FleetBlocked.INSTANCE)) {

            final DialogView2 dialogView2 = this.view;
            String BLOCKED_FLEET = "charge_token_block";
            this.presenter.appAnalytics.trackEvent(BLOCKED_FLEET, "card_is_blocked_lease_fleet");
            dialogView2.setCount(Integer.valueOf(R.string.tokens_block_status), R.string.tokens_block_lease_fleet);
        }
        return Unit.INSTANCE;
    }
}
