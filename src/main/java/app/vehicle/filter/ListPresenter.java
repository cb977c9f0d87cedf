/*
 * Keeps the charger filter screen in step with stored filters through pipelines built on attach,
 * which share the ids stream, the changes relay and the selection field. An id loads a stored
 * filter into selection and the view, and the same ids also choose the vehicle label shown. View
 * edits go through updateFilter into changes, to be logged and saved one at a time. Every view
 * handler ends in updateFilter, which only acts once selection holds a loaded filter.
 */
package app.vehicle.filter;

import app.account.GetPrimaryVehicle;
import app.account.GetUserUseCase;
import app.charging.events.EventTracker;
import app.charging.items.TimedLabel;
import app.charging.session.Filter;
import app.charging.session.MyVehicle;
import app.charging2.ViewContract;
import app.error2.ErrorHandler;
import app.filter.domain.AllVehicleFilterSource;
import app.filter.domain.GetFilterId;
import app.filter.domain.GetVehicleFilter;
import app.filter.domain.SaveFilter;
import app.filter.domain.SaveVehicleFilter;
import app.optional.Optional;
import app.presentation.PhoneInputView;
import app.vehicle.VehicleFilter.Id;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Presenter of the charger filter screen. The filter shown follows the selected filter id: the
 * stored filter for all vehicles, or the one of the chosen vehicle. Every change made in the view
 * is applied to the current filter, logged, and saved under the same id. Subscriptions started on
 * attach end when the view is detached.
 */
public final class ListPresenter extends BasePresenter<PhoneInputView> implements ViewContract<PhoneInputView> {
    public final EventTracker analytics;
    public final GetFilterId getFilterId;
    public final GetUserUseCase getUserUseCase;
    /**
     * Obtained once in the constructor from getPrimaryVehicle, so every attach uses the same
     * observable.
     */
    public final Observable<Optional<MyVehicle>> primaryVehicles;
    public final AllVehicleFilterSource allVehicleFilterUseCase;
    public final SaveFilter setAllVehicleFilterUseCase;
    public final GetVehicleFilter vehicleFilterUseCase;
    public final SaveVehicleFilter setVehicleFilterUseCase;
    /**
     * Loading and saving run on this scheduler.
     */
    public final Scheduler worker;
    /**
     * Results bound for the view are delivered on this scheduler.
     */
    public final Scheduler ui;
    public final ErrorHandler errorHandler;
    /**
     * Carries every filter changed in the view, so it is saved in order of the changes.
     */
    public final BehaviorRelay<FilterResult> changes = BehaviorRelay.create();
    /**
     * The filter currently shown with its id; null until the first stored filter has loaded.
     */
    public FilterResult selection;

    /**
     * Every argument is checked for null before any field is set, so a missing dependency fails
     * construction with that parameter's name.
     */
    public ListPresenter(EventTracker analytics, GetFilterId getFilterId, GetUserUseCase getUserUseCase, GetPrimaryVehicle getPrimaryVehicle, AllVehicleFilterSource allVehicleFilterSource, SaveFilter saveFilter, GetVehicleFilter getVehicleFilter, SaveVehicleFilter saveVehicleFilter, Scheduler worker, Scheduler ui, ErrorHandler errorHandler) {
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        Intrinsics.checkParameterIsNotNull(getFilterId, "getFilterId");
        Intrinsics.checkParameterIsNotNull(getUserUseCase, "getUserUseCase");
        Intrinsics.checkParameterIsNotNull(getPrimaryVehicle, "getPrimaryVehicle");
        Intrinsics.checkParameterIsNotNull(allVehicleFilterSource, "allVehicleFilterSource");
        Intrinsics.checkParameterIsNotNull(saveFilter, "saveFilter");
        Intrinsics.checkParameterIsNotNull(getVehicleFilter, "getVehicleFilter");
        Intrinsics.checkParameterIsNotNull(saveVehicleFilter, "saveVehicleFilter");
        Intrinsics.checkParameterIsNotNull(worker, "worker");
        Intrinsics.checkParameterIsNotNull(ui, "ui");
        Intrinsics.checkParameterIsNotNull(errorHandler, "errorHandler");
        this.analytics = analytics;
        this.getFilterId = getFilterId;
        this.getUserUseCase = getUserUseCase;
        this.primaryVehicles = getPrimaryVehicle.invoke();
        this.allVehicleFilterUseCase = allVehicleFilterSource;
        this.setAllVehicleFilterUseCase = saveFilter;
        this.vehicleFilterUseCase = getVehicleFilter;
        this.setVehicleFilterUseCase = saveVehicleFilter;
        this.worker = worker;
        this.ui = ui;
        this.errorHandler = errorHandler;
    }

    /**
     * Wires every pipeline for one attached view; attaching again builds fresh pipelines over the
     * same changes relay and selection field, which keep their values from before. As a
     * BehaviorRelay, changes hands its latest value to each new subscriber, so after a new attach
     * the last change reaches both the save pipeline and the shown filters once more.
     */
    @Override
    public void attachView(PhoneInputView view) {
        super.attachView(view);
        // The label for all vehicles: no vehicle id and no name.
        TimedLabel allVehicles = new TimedLabel(-1L, "", 0);
        // The stored id is read again on every change of the preferences, a saved filter's too:
        // only a new id loads a filter.
        Observable<Id> ids = this.getFilterId.invoke().distinctUntilChanged().subscribeOn(this.worker);

        // Each id loads its stored filter; loaded filters are not from the view, so they pass
        // ActivePredicate and are shown, as is a reset that comes through the changes.
        Observable shownFilters = ids
                .switchMapSingle(new Function<Id, SingleSource<FilterResult>>() {
                    @Override
                    public SingleSource<FilterResult> apply(Id id) {
                        // A ById id reads that vehicle's stored filter, and any other id reads the
                        // filter for all vehicles; switchMapSingle drops a load still running for
                        // an older id when a new id arrives.
                        Single<Filter> stored = id instanceof Id.ById
                                ? vehicleFilterUseCase.getVehicleFilter(((Id.ById) id).vehicleId) : allVehicleFilterUseCase.invoke();
                        // The loaded filter becomes a FilterResult for the id it was loaded for,
                        // so a later change keeps and saves under that same id.
                        return stored.map(new unnamed.FilterMapper<Filter, FilterResult>(0, id));
                    }
                })
                .mergeWith(this.changes)
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object loaded) {
                        // Every loaded filter and every view change becomes selection before the
                        // ActivePredicate filter, so selection also tracks values the view does
                        // not show; a view change is set twice, first in updateFilter and then
                        // here with the same object.
                        ListPresenter.this.selection = (FilterResult) loaded;
                    }
                })
                .filter(ActivePredicate.INSTANCE)
                .observeOn(this.ui);
        // Filters that pass arrive on the ui scheduler and go to a VehicleUpdater holding this
        // presenter.
        v1.c.l0.a.b(v1.c.n0.a.b(shownFilters, new VehicleUpdater(this)), this.viewAliveDisposables);

        // The vehicle the filter belongs to is shown beside it; a change is logged first.
        VehicleStateLoader loader = new VehicleStateLoader(this, allVehicles);
        // ids is not shared, so this pipeline subscribes to getFilterId on its own and keeps its
        // own distinctUntilChanged state; the label therefore reloads on the same id changes as
        // the filter.
        Observable shownVehicles = ids
                .switchMapSingle(new StateSourceSelector<Id, SingleSource<TimedLabel>>(allVehicles, loader))
                .observeOn(this.ui)
                .doOnNext(new VehicleStateObserver<TimedLabel>(this, view, allVehicles));
        // Labels arrive on the ui scheduler, pass VehicleStateObserver first and then go to
        // StateApplier for the view.
        v1.c.l0.a.b(v1.c.n0.a.b(shownVehicles, new StateApplier(view)), this.viewAliveDisposables);

        // Changes made in the view are logged and saved in order, each under its own id; a saved
        // change enables Apply.
        v1.c.l0.a.b(v1.c.n0.a.b(this.changes
                .doOnNext(new FilterLogger<FilterResult>(this))
                .observeOn(this.worker)
                .concatMapSingle(new Function<FilterResult, SingleSource<Unit>>() {
                    @Override
                    public SingleSource<Unit> apply(FilterResult result) throws Exception {
                        // SourceSelector builds the save call for this result; the cast relies on
                        // it giving a Single of Unit.
                        Single<Unit> save = (Single<Unit>) new SourceSelector<FilterResult, Single<Unit>>(ListPresenter.this).apply(result);
                        // concatMapSingle starts the next save only after the current one
                        // finishes, so two quick edits are saved in the order made; if the
                        // returned Single still errors, this whole save pipeline terminates.
                        return ListPresenter.this.errorHandler.handleErrors(save);
                    }
                }).map(new Function<Unit, Boolean>() {
                    @Override
                    public Boolean apply(Unit saved) {
                        // Only success matters to the view, so every finished save maps to true.
                        return Boolean.TRUE;
                    }
                }).observeOn(this.ui), new unnamed.FilterToggleLambda(2, view)), this.viewAliveDisposables);
        // Apply closes the screen with the saved filter; "Show all" (reset) puts the default filter in place.
        v1.c.l0.a.b(v1.c.n0.a.b(view.clearClicks(), new unnamed.FilterResetAction(1, this)), this.viewAliveDisposables);
        // The clear and back clicks share FilterResetAction and differ only in its first argument,
        // 1 for clear and 0 for back.
        v1.c.l0.a.b(v1.c.n0.a.b(view.backClicks(), new unnamed.FilterResetAction(0, this)), this.viewAliveDisposables);

        // Connector state changes and keyboard actions each go to their own handler holding this
        // presenter.
        v1.c.l0.a.b(v1.c.n0.a.b(view.stateChanges(), new ConnectorFilterMapper(this)), this.viewAliveDisposables);
        v1.c.l0.a.b(v1.c.n0.a.b(view.keyboardActions(), new PowerFilterHandler(this)), this.viewAliveDisposables);
        // The view's rows: show only available, charge card support, start and stop from the app.
        v1.c.l0.a.b(v1.c.n0.a.b(view.visibilityChanges(), new RuleToggle(this, 0)), this.viewAliveDisposables);
        // visibilityChanges, focusChanges and enabledChanges drive rules 0, 1 and 2 of RuleToggle,
        // matching the order in the row comment above.
        v1.c.l0.a.b(v1.c.n0.a.b(view.focusChanges(), new RuleToggle(this, 1)), this.viewAliveDisposables);
        v1.c.l0.a.b(v1.c.n0.a.b(view.enabledChanges(), new RuleToggle(this, 2)), this.viewAliveDisposables);
    }

    /**
     * Applies a change to the filter shown and queues it for saving; before the first filter has
     * loaded there is nothing to change and the edit is dropped.
     */
    public final void updateFilter(Function1<Filter, Filter> change) {
        // Reads selection once, so the checks and the copy below all use the same value.
        FilterResult current = this.selection;
        // A result whose filter is null counts as not loaded, so the change is dropped as well.
        if (current == null || current.filter == null) {
            return;
        }
        // The id comes from the current result and fromView is set, so a change is saved under the
        // id it was loaded for; e.g. with a ById id loaded, toggling a rule gives
        // FilterResult(that same ById, changed filter, true).
        FilterResult changed = new FilterResult(current.id, change.invoke(current.filter), true);
        // selection changes before the relay sees the edit, so a second edit made while the first
        // is saving builds on this one, not on the stored filter.
        this.selection = changed;
        // Pushing into changes feeds the save pipeline and also merges into the shown filters.
        this.changes.accept(changed);
    }

    /**
     * Switches one of the three on/off rules: 0 available only, 1 charge card support, 2 start
     * and stop from the app.
     */
    static final class RuleToggle extends Lambda<Unit> implements Function1<Boolean, Unit> {
        final ListPresenter presenter;
        /**
         * Takes 0, 1 or 2; any other value falls into the last branch, the same as 2.
         */
        final int rule;

        RuleToggle(ListPresenter presenter, int rule) {
            super(1);
            this.presenter = presenter;
            this.rule = rule;
        }

        @Override
        public Unit invoke(Boolean enabled) {
            // Unboxing throws a NullPointerException for a null Boolean.
            boolean on = enabled;
            Function1<Filter, Filter> change;
            if (rule == 0) {
                change = new ConnectorCopier(on);
            } else if (rule == 1) {
                change = new DisabledUpdater(on);
            } else {
                change = new EnabledUpdater(on);
            }
            presenter.updateFilter(change);
            return Unit.INSTANCE;
        }
    }

    /**
     * A filter with the id it is stored under; fromView tells a change made in the view from a
     * filter loaded from storage.
     */
    public static final class FilterResult {
        public final Id id;
        public final Filter filter;
        /**
         * Part of equals and hashCode, so a loaded filter and an identical change from the view
         * are not equal.
         */
        public final boolean fromView;

        public FilterResult(Id id, Filter filter, boolean fromView) {
            // id must not be null; filter may be.
            Intrinsics.checkParameterIsNotNull(id, "id");
            this.id = id;
            this.filter = filter;
            this.fromView = fromView;
        }

        /**
         * Copies result; each set bit of mask keeps the value of result instead of the given one
         * (1 id, 2 filter, 4 fromView).
         */
        public static FilterResult copy$default(FilterResult result, Id id, Filter filter, boolean fromView, int mask) {
            // E.g. mask 6 keeps the filter and fromView of result and takes the given id; mask 0
            // takes all three given values.
            return new FilterResult((mask & 1) != 0 ? result.id : id, (mask & 2) != 0 ? result.filter : filter, (mask & 4) != 0 ? result.fromView : fromView);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FilterResult)) {
                return false;
            }
            FilterResult that = (FilterResult) other;
            return this.fromView == that.fromView && Objects.equals(this.id, that.id) && Objects.equals(this.filter, that.filter);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.id, this.filter, this.fromView);
        }

        @Override
        public String toString() {
            return "FilterResult(id=" + this.id + ", filter=" + this.filter + ", fromView=" + this.fromView + ")";
        }
    }
}
