/*
 * Presenter that prefills the search view with the vehicle id. For each selection, it builds a
 * report body and sends it through ReportMissingVehiclesMapper. Results come back on the UI
 * scheduler and go to CloseHandler with the scope handle, while an error goes to ViewErrorHandler,
 * which clears the search.
 */
package app.charging2;

import app.mvp.lifecycle.DisposableLifecycle;
import app.mvp.lifecycle.RoutedLifecycle;
import app.backend.api2.VehicleApi;
import app.charging.ScopeHandle;
import app.presentation.SearchContract;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class ReportVehiclePresenter extends DisposableLifecycle implements RoutedLifecycle {
    public final String vehicleId;
    public final VehicleApi backendStore;
    public final Scheduler uiScheduler;

    /**
     * vehicleId is not null-checked, unlike the other two arguments, and is passed straight to
     * setQuery.
     */
    public ReportVehiclePresenter(String vehicleId, VehicleApi backendStore, Scheduler ui) {
        Intrinsics.checkNotNullParameter(backendStore, "backendStore");
        Intrinsics.checkNotNullParameter(ui, "ui");
        this.vehicleId = vehicleId;
        this.backendStore = backendStore;
        this.uiScheduler = ui;
    }

    @Override
    public void attach(Object view, Object router) {
        SearchContract searchView = (SearchContract) view;
        ScopeHandle scopeHandle = (ScopeHandle) router;
        Intrinsics.checkNotNullParameter(searchView, "view");
        Intrinsics.checkNotNullParameter(scopeHandle, "router");
        // The query is set before the selection stream is subscribed.
        searchView.setQuery(this.vehicleId);
        Observable reportVehicle = searchView.selections().map(ReportBodyMapper.INSTANCE)
                .flatMapSingle(new ReportMissingVehiclesMapper<>(this)).observeOn(this.uiScheduler);
        Intrinsics.checkNotNullExpressionValue(reportVehicle, "view.reportVehicle().map\u2026          }.observeOn(ui)");
        // The subscription is added to stopDisposables, so it ends when the presenter stops.
        v1.c.l0.a.b(v1.c.n0.a.e(reportVehicle, new CloseHandler(scopeHandle), new ViewErrorHandler(searchView), null, 4), this.stopDisposables);
    }
}
