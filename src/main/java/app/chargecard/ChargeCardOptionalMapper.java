/*
 * Reacts to a ChargerState: a Loading state is replaced by whatever SelectChargeTokenMapper
 * derives from the first emitted charge-token list, while any other state is emitted once,
 * unchanged.
 */
package app.chargecard;

import app.charging.session.ChargerState;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeCardOptionalMapper<T, R> implements Function {
    public final SelectedChargeCardOwner owner;

    public ChargeCardOptionalMapper(SelectedChargeCardOwner selectedChargeCardOwner) {
        this.owner = selectedChargeCardOwner;
    }

    @Override
    public Object apply(Object obj) {
        ChargerState chargeCardOptional = (ChargerState) obj;
        Intrinsics.checkNotNullParameter(chargeCardOptional, "chargeCardOptional");
        // The token list comes from owner.this$0.getLanleVia; firstOrError makes the result fail
        // if that stream completes without emitting.
        return chargeCardOptional instanceof ChargerState.Loading ? this.owner.this$0.getLanleVia.stream().firstOrError().flatMapObservable(new SelectChargeTokenMapper(this, chargeCardOptional)) : new ObservableJust(chargeCardOptional);
    }
}
