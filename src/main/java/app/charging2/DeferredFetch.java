/*
 * Rx Function that ignores its input. On each apply it takes the first value of the provider's
 * stream, passes it through VehicleMatcher and then flat-maps the result with
 * StartChargeTransformer.
 */
package app.charging2;

import app.account.ListStreamProvider;
import app.filter.domain.FilterChangeAction;
import io.reactivex.functions.Function;

public final class DeferredFetch<T, R> implements Function {
    public final ListStreamProvider streamProvider;
    public final String key;
    public final int index;
    public final FilterChangeAction filterChangeAction;

    public DeferredFetch(ListStreamProvider listStreamProvider, String key, int index, FilterChangeAction filterChangeAction) {
        this.streamProvider = listStreamProvider;
        this.key = key;
        this.index = index;
        this.filterChangeAction = filterChangeAction;
    }

    @Override
    public Object apply(Object obj) {
        // firstOrError fails the Single if the stream completes empty. Both helpers receive this
        // instance, so they can read key, index and filterChangeAction.
        return this.streamProvider.invoke().firstOrError().map(new VehicleMatcher<>(this)).flatMap(new StartChargeTransformer<>(this));
    }
}
