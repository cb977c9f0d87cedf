package app.business.details;

import io.reactivex.functions.Function;

/**
 * Ignores its input and switches to the view model's session check.
 */
public final class StationsMapper<T, R> implements Function {
    public final SideMenuViewModel parent;

    @Override
    public Object apply(Object it) {
        return SideMenuViewModel.observeSessionCheck(parent);
    }

    public StationsMapper(SideMenuViewModel parent) {
        this.parent = parent;
    }
}
