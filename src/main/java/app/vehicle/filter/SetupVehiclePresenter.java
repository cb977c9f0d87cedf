/*
 * Drives vehicle setup on a ConnectorView by choosing which event streams to run when a view is
 * attached. An enabled view may start the explain-then-list flow, the model list flow and the
 * filter-to-detail flow, each on its own condition. A view that is not enabled either reads the
 * explained flag or loads detail for its duration, depending on whether a duration exists.
 * ParentPresenter turns each model list view into a loading and selection stream.
 * mergeSetupStreams joins the per-model setup streams of a ReportsView with the presenter view's
 * retry stream.
 */
package app.vehicle.filter;

import app.account.BooleanAction;
import app.account.EditionLoader;
import app.account.EditionSource;
import app.account.ListProvider;
import app.account.ListStreamProvider;
import app.account.PaymentResultSource;
import app.charging.events.EventTracker;
import app.charging.session.Edition;
import app.charging.session.Model;
import app.charging.session.MyVehicle;
import app.charging.session.Option;
import app.charging2.ViewContract;
import app.load.response.StrictFlags;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.presentation.ConnectorListView;
import app.presentation.ConnectorView;
import app.presentation.ReportsView;
import com.brinobex.dev.ILogger;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.VehicleEventConsumer;

public final class SetupVehiclePresenter extends BasePresenter<ConnectorView> implements ViewContract<ConnectorView> {
  public final EventTracker analytics;
  public final BooleanAction isAddVehicleExplained;
  public final ListProvider getModels;
  public final ListStreamProvider getMyVehicles;
  public final EditionSource createVehicle;
  public final EditionLoader deleteVehicle;
  public final PaymentResultSource updateVehicle;
  /**
   * Copied from StrictFlags.enabled once at construction, so later changes to that flag do not
   * reach this presenter.
   */
  public final boolean isDebug;
  public final Scheduler worker;
  public final Scheduler ui;
  public final ILogger logger;
  public final String logTag;
  /**
   * Neither this field nor selection is set by the constructor, so both start as null.
   */
  public MyVehicle vehicleModel;
  public VehicleSelection selection;

  /**
   * Each parameter is checked before any field is assigned, so a null argument throws and leaves
   * no partly built presenter; the logger and debug flag come from shared state rather than from
   * parameters.
   */
  public SetupVehiclePresenter(EventTracker analytics, BooleanAction isAddVehicleExplained, ListProvider getModels, ListStreamProvider getMyVehicles, EditionSource createVehicle, EditionLoader deleteVehicle, PaymentResultSource updateVehicle, Scheduler worker, Scheduler ui) {
    Intrinsics.checkParameterIsNotNull(analytics, "analytics");
    Intrinsics.checkParameterIsNotNull(isAddVehicleExplained, "isAddVehicleExplained");
    Intrinsics.checkParameterIsNotNull(getModels, "getModels");
    Intrinsics.checkParameterIsNotNull(getMyVehicles, "getMyVehicles");
    Intrinsics.checkParameterIsNotNull(createVehicle, "createVehicle");
    Intrinsics.checkParameterIsNotNull(deleteVehicle, "deleteVehicle");
    Intrinsics.checkParameterIsNotNull(updateVehicle, "updateVehicle");
    Intrinsics.checkParameterIsNotNull(worker, "worker");
    Intrinsics.checkParameterIsNotNull(ui, "ui");
    this.analytics = analytics;
    this.isAddVehicleExplained = isAddVehicleExplained;
    this.getModels = getModels;
    this.getMyVehicles = getMyVehicles;
    this.createVehicle = createVehicle;
    this.deleteVehicle = deleteVehicle;
    this.updateVehicle = updateVehicle;
    this.worker = worker;
    this.ui = ui;
    this.isDebug = StrictFlags.enabled;
    this.logger = CommonExtensionsKt.logger;
    this.logTag = "SetupVehiclePresenterImpl";
  }

  @Override
  public void attachView(ConnectorView view) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.attachView(view);
    // The three checks below are independent, so an enabled view can start one, two or all three
    // streams at once.
    if (view.isEnabled()) {
      if (view.isCharging()) {
        v1.c.l0.a.b(v1.c.n0.a.e(explainThenShowList(), null, null, null, 7), this.viewAliveDisposables);
      }
      if (view.hasPermission()) {
        v1.c.l0.a.b(v1.c.n0.a.e(showVehicleModels(), null, null, null, 7), this.viewAliveDisposables);
      }
      if (view.isReady()) {
        // The filter stream gets the permission state and whether a duration is missing, and each
        // emission is expanded through DetailViewMapper2.
        Observable flatMap = view.setFilters(view.hasPermission(), hasNoVehicles()).flatMap(new DetailViewMapper2<>(this));
        Intrinsics.checkExpressionValueIsNotNull(flatMap, "view.showDetail(view.isM…  )\n                    }");
        v1.c.l0.a.b(v1.c.n0.a.e(flatMap, null, null, null, 7), this.viewAliveDisposables);
      }
    } else if (hasNoVehicles()) {
      // The explained flag is read on worker and its result moved to ui before
      // ExplainedStateMapper picks the next stream.
      Observable map = this.isAddVehicleExplained.invoke().subscribeOn(this.worker).observeOn(this.ui).flatMapObservable(new ExplainedStateMapper<>(this));
      Intrinsics.checkExpressionValueIsNotNull(map, "isAddVehicleExplained.in…() else showExplained() }");
      v1.c.l0.a.b(v1.c.n0.a.e(map, null, null, null, 7), this.viewAliveDisposables);
    } else {
      // This branch is reached only after hasNoVehicles returned false, but the duration is read
      // again, and checkNotNull throws if it is null on this second read.
      Long durationMs = ((ConnectorView) this.view).getDurationMs();
      Intrinsics.checkNotNull(durationMs);
      long longValue = durationMs.longValue();
      // Emissions move to worker before DetailLoader receives them together with the duration read
      // above.
      Observable flatMap2 = ((ConnectorView) this.view).setFilters(false, hasNoVehicles()).observeOn(this.worker).flatMap(new DetailLoader<>(this, longValue));
      Intrinsics.checkExpressionValueIsNotNull(flatMap2, "view.showDetail(false, i…          }\n            }");
      v1.c.l0.a.b(v1.c.n0.a.e(flatMap2, null, null, null, 7), this.viewAliveDisposables);
    }
  }

  /**
   * Whether vehicles exist is judged only by the view's duration being null.
   */
  public final boolean hasNoVehicles() {
    return ((ConnectorView) this.view).getDurationMs() == null;
  }

  public final Observable<Unit> explainThenShowList() {
    // Each status update must be a ScrollView2; each of its scroll events starts a fresh model
    // list stream, and flatMap keeps earlier ones running alongside.
    Observable flatMap = ((ConnectorView) this.view).statusUpdates().flatMap(ExplainedViewMapper.INSTANCE).flatMap(new Function() {
      @Override
      public Object apply(Object o) {
        Intrinsics.checkParameterIsNotNull((Unit) o, "it");
        return SetupVehiclePresenter.this.showVehicleModels();
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(flatMap, "view.showAddVehicleExpla…  .flatMap { showList() }");
    return flatMap;
  }

  public final Observable<Unit> showVehicleModels() {
    // Each connectorEvents emission must be a ConnectorListView, which ParentPresenter turns into
    // its own stream.
    Observable flatMap = ((ConnectorView) this.view).connectorEvents().flatMap(new ParentPresenter());
    Intrinsics.checkExpressionValueIsNotNull(flatMap, "view.showModels()\n      …          }\n            }");
    return flatMap;
  }

  /**
   * Turns each model list view into its stream: models load on refresh, and a chosen model opens
   * its setup.
   */
  public final class ParentPresenter implements Function {
      public final SetupVehiclePresenter presenter = SetupVehiclePresenter.this;

      @Override
      public Object apply(Object o) {
        ConnectorListView modelListView = (ConnectorListView) o;
        Intrinsics.checkParameterIsNotNull(modelListView, "modelListView");
        // The list is locked before the first load starts.
        modelListView.setLocked(true);
        // startWith seeds the refresh stream with one Unit, so models load once right away without
        // waiting for a refresh; the request runs on worker and its result returns to ui.
        Observable observable = modelListView.saveClicks().startWith(Unit.INSTANCE).observeOn(SetupVehiclePresenter.this.worker).switchMap(new ModelsLoader<>(this)).observeOn(SetupVehiclePresenter.this.ui);
        // Each loaded result reaches SetVehiclesConsumer before ResultMapper; switchMap drops the
        // stream built for an older result when a newer one arrives, while the final flatMap
        // merges every model stream with no concurrency limit.
        return observable.doOnNext(new SetVehiclesConsumer<>(modelListView)).switchMap(new ResultMapper<>(modelListView)).flatMap(new ModelMapper<>(this), false, Integer.MAX_VALUE);
      }
  }

  /**
   * Holds one in-progress choice; model, edition and the options set are fixed references, while
   * name can be reassigned, and the HashSet keeps each option at most once.
   */
  public static final class VehicleSelection {
    public final Edition edition;
    public Optional<String> name;
    public final HashSet<Option> options;
    public final Model model;

    public VehicleSelection(Model model, Edition edition, HashSet<Option> options, Optional<String> name) {
      Intrinsics.checkParameterIsNotNull(model, "model");
      Intrinsics.checkParameterIsNotNull(edition, "edition");
      Intrinsics.checkParameterIsNotNull(options, "options");
      Intrinsics.checkParameterIsNotNull(name, "name");
      this.model = model;
      this.edition = edition;
      this.options = options;
      this.name = name;
    }
  }

  /**
   * Static, so the presenter is passed in explicitly; the returned stream joins five inputs.
   */
  public static final Observable mergeSetupStreams(SetupVehiclePresenter setupVehiclePresenter, ReportsView connectorView, Model model, Edition edition, HashSet hashSet, Optional optional) {
    // chargerEvents is seeded with the given edition and passed through distinctUntilChanged, so
    // for emissions A (seed), A, B the ModelListConsumer runs for A and then B only; searchClicks
    // runs consumers 2 then 3, and retries, taken from the presenter's own view rather than
    // connectorView, run 4, 0, 1 in that order.
    List list = CollectionsKt.listOf(new Observable[]{connectorView.chargerEvents().startWith(edition).distinctUntilChanged().doOnNext(new ModelListConsumer<>(setupVehiclePresenter, hashSet, model, optional, connectorView)).map(SingleIgnoreMapper.INSTANCE), connectorView.selectionChanges().doOnNext(new SelectionToggler<>(setupVehiclePresenter)).map(PairIgnoreMapper.INSTANCE), connectorView.titleStream().doOnNext(new FilterSetter<>(setupVehiclePresenter)).map(ViewIgnoreMapper.INSTANCE), connectorView.searchClicks().doOnNext(new VehicleEventConsumer<>(2, setupVehiclePresenter)).doOnNext(new VehicleEventConsumer<>(3, setupVehiclePresenter)), ((ConnectorView) setupVehiclePresenter.view).onRetry().doOnNext(new VehicleEventConsumer<>(4, setupVehiclePresenter)).doOnNext(new VehicleEventConsumer<>(0, setupVehiclePresenter)).doOnNext(new VehicleEventConsumer<>(1, setupVehiclePresenter))});
    // Flattening the list with an identity flatMap and unbounded concurrency subscribes to all
    // five streams at once, so an error from any of them ends the merged stream.
    Observable merged = new ObservableFromIterable(list).flatMap(Functions.identity(), false, Integer.MAX_VALUE);
    Intrinsics.checkExpressionValueIsNotNull(merged, "Observable.merge(listOf(…             }\n        ))");
    return merged;
  }
}
