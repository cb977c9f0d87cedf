/*
 * Final map step of the Detailed branch: packages the mapped connector groups with the location's
 * address and the still-unsubscribed distance Single into a Content.
 */
package app.charging.flow;

import app.charging.model.LocationBase.Content;
import app.charging.session.ChargePointState;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class LocationGroupCombiner<T, R> implements Function {
    public final ChargePointState location;
    public final Single distance;

    public LocationGroupCombiner(ChargePointState location, Single distance) {
        this.location = location;
        this.distance = distance;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        List list = (List) obj;
        i.d(list, "it");
        // The cast assumes the stored state is Detailed, which holds because LocationDispatcher
        // only creates this combiner in that branch.
        return new Content(((ChargePointState.Detailed) this.location).address, this.distance, list);
    }
}
