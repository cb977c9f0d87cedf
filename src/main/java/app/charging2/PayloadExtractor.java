/*
 * Mapping function that unwraps a vehicle cell to the view model it carries. The shared instance
 * is stateless, so every caller can reuse it.
 */
package app.charging2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class PayloadExtractor<T, R> implements Function {
    public static final PayloadExtractor instance = new PayloadExtractor<>();

    @Override
    public Object apply(Object value) {
        MyVehiclePresenter.VehicleCell payload = (MyVehiclePresenter.VehicleCell) value;
        Intrinsics.checkNotNullParameter(payload, "it");
        return payload.viewModel;
    }
}
