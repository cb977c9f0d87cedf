/*
 * Casts each value to ReportMissingVehiclesBody and returns the backendStore's result for it
 * unchanged, so that result's type decides how the caller chains the request.
 */
package app.charging2;

import com.brinobex.data.backend.request.ReportMissingVehiclesBody;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends one missing-vehicle report to the backend for each body.
 */
public final class ReportMissingVehiclesMapper<T, R> implements Function {
    /**
     * Supplies the backendStore used for every body this mapper receives.
     */
    public final ReportVehiclePresenter presenter;

    public ReportMissingVehiclesMapper(ReportVehiclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object value) {
        ReportMissingVehiclesBody body = (ReportMissingVehiclesBody) value;
        Intrinsics.checkNotNullParameter(body, "it");
        return this.presenter.backendStore.reportMissingVehicles(body);
    }
}
