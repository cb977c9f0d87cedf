/*
 * flatMap function in init: each true sign-in value subscribes to a new observeCharges() stream,
 * and the Boolean itself is only null-checked. flatMap merges its inner streams, so earlier charge
 * streams keep emitting.
 */
package app.ble.banner;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class StateMapper<T, R> implements Function {
    public final BleConnectionViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return viewModel.authenticateChargePoint.observeCharges();
    }

    public StateMapper(BleConnectionViewModel bleConnectionViewModel) {
        this.viewModel = bleConnectionViewModel;
    }
}
