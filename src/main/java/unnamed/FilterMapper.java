/*
 * Maps each Filter emitted by an RxJava stream to a ListPresenter.FilterResult paired with the
 * vehicle Id held in target, always with the boolean flag false.
 */
package unnamed;

import app.vehicle.VehicleFilter.Id;
import app.charging.session.Filter;
import app.vehicle.filter.ListPresenter;
import io.reactivex.functions.Function;

public final class FilterMapper<T, R> implements Function {
    public final int index;
    public final Object target;

    @Override
    public final Object apply(final Object o) {
        // Indices 0 and 1 build the same result; any other index throws a NullPointerException
        // from throw null.
        switch (this.index) {
            case 1: {
                final Filter filter = (Filter)o;
                x1.m.b.i.d(filter, "filter");
                final Id vehicleId = (Id)this.target;
                x1.m.b.i.c(vehicleId, "it");
                return new ListPresenter.FilterResult(vehicleId, filter, false);
            }
            case 0: {
                final Filter filter2 = (Filter)o;
                x1.m.b.i.d(filter2, "filter");
                final Id vehicleId2 = (Id)this.target;
                x1.m.b.i.c(vehicleId2, "it");
                return new ListPresenter.FilterResult(vehicleId2, filter2, false);
            }
            default:
                throw null;
        }
    }

    public FilterMapper(final int index, final Object target) {
        this.index = index;
        this.target = target;
    }
}
