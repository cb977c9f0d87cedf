/*
 * Builds a new ListPresenter on every get() call from eleven injected providers. Each provider is
 * asked for its value only at that moment, so nothing is created until a presenter is requested.
 * The factory keeps no other state.
 */
package app.vehicle.filter;

import app.account.GetPrimaryVehicle;
import app.account.GetUserUseCase;
import app.charging.events.EventTracker;
import app.error2.ErrorHandler;
import app.filter.domain.AllVehicleFilterSource;
import app.filter.domain.GetFilterId;
import app.filter.domain.GetVehicleFilter;
import app.filter.domain.SaveFilter;
import app.filter.domain.SaveVehicleFilter;

public final class ListPresenterFactory implements w1.a.a {
    public final w1.a.a<EventTracker> analytics;
    public final w1.a.a<AllVehicleFilterSource> allVehicleFilterSource;
    public final w1.a.a<ErrorHandler> errorHandler;
    public final w1.a.a<GetFilterId> getFilterId;
    public final w1.a.a<GetPrimaryVehicle> getPrimaryVehicle;
    public final w1.a.a<GetUserUseCase> getUserUseCase;
    public final w1.a.a<GetVehicleFilter> getVehicleFilter;
    public final w1.a.a<SaveFilter> saveFilter;
    public final w1.a.a<SaveVehicleFilter> saveVehicleFilter;
    public final w1.a.a<io.reactivex.Scheduler> uiProvider;
    public final w1.a.a<io.reactivex.Scheduler> workerProvider;

    /**
     * Parameters arrive in the order the presenter takes them, not in the alphabetical order of
     * the fields, and worker comes before ui.
     */
    public ListPresenterFactory(w1.a.a<EventTracker> analytics, w1.a.a<GetFilterId> getFilterId, w1.a.a<GetUserUseCase> getUserUseCase, w1.a.a<GetPrimaryVehicle> getPrimaryVehicle, w1.a.a<AllVehicleFilterSource> allVehicleFilterSource, w1.a.a<SaveFilter> saveFilter, w1.a.a<GetVehicleFilter> getVehicleFilter, w1.a.a<SaveVehicleFilter> saveVehicleFilter, w1.a.a<io.reactivex.Scheduler> workerProvider, w1.a.a<io.reactivex.Scheduler> uiProvider, w1.a.a<ErrorHandler> errorHandler) {
        this.analytics = analytics;
        this.getFilterId = getFilterId;
        this.getUserUseCase = getUserUseCase;
        this.getPrimaryVehicle = getPrimaryVehicle;
        this.allVehicleFilterSource = allVehicleFilterSource;
        this.saveFilter = saveFilter;
        this.getVehicleFilter = getVehicleFilter;
        this.saveVehicleFilter = saveVehicleFilter;
        this.workerProvider = workerProvider;
        this.uiProvider = uiProvider;
        this.errorHandler = errorHandler;
    }

    @Override
    public Object get() {
        // Arguments follow this factory's constructor order exactly. That order is analytics,
        // getFilterId, getUserUseCase, getPrimaryVehicle, allVehicleFilterSource, saveFilter,
        // getVehicleFilter, saveVehicleFilter, worker, ui and finally errorHandler. Swapping the
        // two schedulers would still compile, so the compiler cannot catch that mistake.
        return new ListPresenter(this.analytics.get(), this.getFilterId.get(), this.getUserUseCase.get(), this.getPrimaryVehicle.get(), this.allVehicleFilterSource.get(), this.saveFilter.get(), this.getVehicleFilter.get(), this.saveVehicleFilter.get(), this.workerProvider.get(), this.uiProvider.get(), this.errorHandler.get());
    }
}
