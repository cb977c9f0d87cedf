/*
 * Records in analytics that the user cancelled the card-block process, and returns Unit with no
 * other effect.
 */
package app.charging2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelBlockAction extends Lambda<Unit> implements Function0<Unit> {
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
