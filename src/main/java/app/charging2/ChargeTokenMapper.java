/*
 * Rx Function that casts each incoming item to ChargerState.Present. It returns whatever
 * owner.selectedChargeToken.fetch produces for that item, cast to the output type.
 */
package app.charging2;

import app.charging.Refreshable;
import app.charging.session.ChargerState;
import app.presentation.DialogView2;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class ChargeTokenMapper<T, R>
        implements Function<T, R> {
    public final ChargeCardPresenter owner;
    public final DialogView2 request;
    public final Refreshable executor;

    public ChargeTokenMapper(ChargeCardPresenter chargeCardPresenter, DialogView2 dialogView2, Refreshable refreshable) {
        this.owner = chargeCardPresenter;
        this.request = dialogView2;
        this.executor = refreshable;
    }

    @Override
    public final R apply(T t) {
        // An item that is not a ChargerState.Present makes this cast throw ClassCastException, and
        // Rx then ends the stream with that error.
        ChargerState.Present present = (ChargerState.Present)t;
        i.d((Object)present, "chargeToken");
        return (R)this.owner.selectedChargeToken.fetch(present);
    }
}
