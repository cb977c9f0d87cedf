/*
 * Picks a vehicle from a Required list by matching it against the deferred fetch's key and index.
 * Present yields Some of the first match in iteration order, or None when nothing matches. Missing
 * yields None, and other subtypes throw.
 */
package app.charging2;

import app.charging.session.MyVehicle;
import app.optional.Optional;
import app.optional.Required;
import io.reactivex.functions.Function;
import java.util.Iterator;

public final class VehicleMatcher<T, R> implements Function {

    public final DeferredFetch $source;

    public VehicleMatcher(DeferredFetch source) {
        this.$source = source;
    }

    @Override
    public final Object apply(Object obj) {
        Required required = (Required) obj;
        x1.m.b.i.d(required, "it");
        // Key and index are read once per call, before the list is walked.
        String name = this.$source.key;
        int limit = this.$source.index;
        if (required instanceof Required.Present) {
            Iterator it = ((Iterable) ((Required.Present) required).value).iterator();
            Object found;
            boolean matches;
            // The loop stops at the first matching vehicle. Running out of elements sets found to
            // null, so an empty list gives None.
            do {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                MyVehicle m = (MyVehicle) found;
                // The id must be below 1000000000000, so exactly 1000000000000 fails. The name
                // must pass x1.r.h.j while the key is null or also passes it, or else pass
                // x1.m.b.i.a with the key. The model id must equal the index.
                matches = m.id < 1000000000000L
                        && (x1.r.h.j(m.name) && (name == null || x1.r.h.j(name)) || x1.m.b.i.a(m.name, name))
                        && m.model.id == limit;
            } while (!matches);
            MyVehicle vehicle = (MyVehicle) found;
            return vehicle != null ? new Optional.Some<>(vehicle) : Optional.None.INSTANCE;
        } else if (x1.m.b.i.a(required, Required.Missing.INSTANCE)) {
            return Optional.None.INSTANCE;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
