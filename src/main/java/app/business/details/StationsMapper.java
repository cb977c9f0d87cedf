/*
 * Ignores each incoming value and maps it to MoreViewModel.observeSessionCheck for the parent view
 * model.
 */
package app.business.details;

import io.reactivex.functions.Function;

public final class StationsMapper<T, R> implements Function {
    public final MoreViewModel parent;

    @Override
    public Object apply(Object it) {
        return MoreViewModel.observeSessionCheck(parent);
    }

    public StationsMapper(MoreViewModel parent) {
        this.parent = parent;
    }
}
