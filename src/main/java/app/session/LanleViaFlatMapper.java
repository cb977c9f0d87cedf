/*
 * For a Loading card state, switches to the lanleVia stream mapped through ToOptionalCard. Any
 * other state is emitted once, unchanged. ChargerStateSwitch applies it after re-reading a card
 * that was Loading.
 */
package app.session;

import app.charging.session.ChargerState;
import io.reactivex.functions.Function;

public final class LanleViaFlatMapper<T, R> implements Function {

    public final CoBrandingMspImpl.ChargerStateSwitch owner;

    @Override
    public Object apply(Object o) {
        ChargerState it = (ChargerState) o;
        x1.m.b.i.d(it, "it");
        return it instanceof ChargerState.Loading
                ? owner.parent.lanleViaUseCase.stream().map(ToOptionalCard.INSTANCE)
                : new io.reactivex.internal.operators.observable.ObservableJust<>(it);
    }

    public LanleViaFlatMapper(CoBrandingMspImpl.ChargerStateSwitch owner) {
        this.owner = owner;
    }
}
