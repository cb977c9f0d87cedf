package app.charging2;

import kotlin.Unit;

/**
 * Only records that the user cancelled the block process; nothing else happens.
 */
public final class CancelBlockAction extends x1.m.b.j<Unit> implements x1.m.a.a<Unit> {
    public final ChargeCardPresenter owner;

    public CancelBlockAction(ChargeCardPresenter chargeCardPresenter) {
        super(0);
        this.owner = chargeCardPresenter;
    }

    @Override
    public Unit invoke() {
        this.owner.appAnalytics.trackEvent("charge_token_block", "cancel_block_process");
        return Unit.INSTANCE;
    }
}
