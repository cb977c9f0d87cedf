/*
 * Maps the company-code availability flag to a permission stream. TRUE gives PermissionPending at
 * once; FALSE reads the owner's charge-card stream and maps each value through
 * LanleViaResultMapper.
 */
package app.account;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class HasPromoCodeMapper<T, R> implements Function {
    public final GetAppState owner;

    @Override
    public Object apply(Object o) {
        Boolean hasPromoCode = (Boolean) o;
        x1.m.b.i.d(hasPromoCode, "hasPromoCode");
        if (x1.m.b.i.a(hasPromoCode, Boolean.TRUE)) {
            // This inner stream emits once and completes, so it holds no charge-card subscription.
            return new io.reactivex.internal.operators.observable.ObservableJust<>(PermissionStream.PermissionState.PermissionPending.INSTANCE);
        }
        // Each call opens a new charge-card stream and maps it through LanleViaResultMapper.
        Observable mapped = this.owner.getLanleVia.stream().map(new LanleViaResultMapper(this));
        return mapped;
    }

    public HasPromoCodeMapper(GetAppState appState) {
        this.owner = appState;
    }
}
