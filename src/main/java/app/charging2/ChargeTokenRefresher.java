/*
 * Second step of the block flow. Once the confirmation Unit arrives, it ignores the value and
 * returns the result of fetching the charge card for the stored token id through the presenter's
 * blockChargeToken.
 */
package app.charging2;

import app.charging.session.ChargerState;
import io.reactivex.functions.Function;
import kotlin.Unit;

public final class ChargeTokenRefresher<T, R> implements Function {
    public final BlockChargeTokenHandler handler;
    public final ChargerState.Present present;

    public ChargeTokenRefresher(BlockChargeTokenHandler blockChargeTokenHandler, ChargerState.Present present) {

        this.handler = blockChargeTokenHandler;
        this.present = present;
    }

    @Override
    public Object apply(Object obj) {

        x1.m.b.i.d((Unit) obj, "it");
        return this.handler.presenter.blockChargeToken.fetchChargeCard(this.present.id);
    }


}
