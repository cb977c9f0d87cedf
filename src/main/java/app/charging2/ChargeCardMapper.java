/*
 * Turns each emitted list into a LocationBase.Content that pairs the list with the charge point's
 * address and the Single, both given at construction.
 */
package app.charging2;

import app.charging.model.LocationBase;
import app.charging.session.ChargePointState;
import io.reactivex.functions.Function;
import java.util.List;

public final class ChargeCardMapper<T, R> implements Function {

    public final io.reactivex.Single $scheduler;
    public final ChargePointState $lanleViaSource;

    public ChargeCardMapper(ChargePointState lanleViaSource, io.reactivex.Single scheduler) {
        this.$lanleViaSource = lanleViaSource;
        this.$scheduler = scheduler;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        x1.m.b.i.d(list, "it");
        // The stored state is cast to ChargePointState.Detailed on every call, so any other
        // subtype throws ClassCastException here.
        return new LocationBase.Content(((ChargePointState.Detailed) this.$lanleViaSource).address, this.$scheduler, list);
    }
}
