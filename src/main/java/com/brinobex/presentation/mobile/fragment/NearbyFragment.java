/*
 * Wires up a nearby-charging-locations screen once the host activity exists. After injection, the
 * filter presenter's stream feeds the result view, and that view's states are filtered and handed
 * to the router. Refresh events are pushed into the presenter's millisRelay, which drives a
 * switchMap over location streams, and the selected place gets its own success and error handlers.
 * The co-branding logo state is observed, and a SearchFragment is placed as a child in
 * search_container. onCreateView must run first, because onActivityCreated reads the binding it
 * stores, and every stream handle is paired with the inherited disposables.
 */
package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;
import com.brinobex.domain.search.model.Place;

import app.config.Defaults;
import app.time.duration.Millis;
import app.charging.Acknowledgeable;
import app.charging.ChargeSessionView;
import app.business.details.CoBrandingViewModel;
import app.business.details.ChargerFilterMapper;
import app.business.details.ErrorLocationHandler;
import app.business.details.FunctionRxAdapter;
import app.business.details.LocationsStreamFunction;
import app.business.details.NearbyLocationsPresenter;
import app.business.details.NearbyPlaceHandler;
import app.business.details.RelayAcceptFunction;
import app.business.details.UiEventMapper;
import app.charging.flow.LocationStreamSubscriber;
import app.charging.model.FilterBase;
import app.charging.model.PlaceSource;
import app.presentation.EventsView;
import app.presentation.ItemRenderer;
import app.presentation.ResultPresenter;
import app.addbankaccount.BaseBindingFragment;
import app.addbankaccount.FilterSelectedHandler;
import app.addbankaccount.LogoStateObserver2;
import app.addbankaccount.PredicateFilter;
import app.addbankaccount.SearchFragment;
import app.addbankaccount.ServiceCallbackFunction;
import app.di.component.ComponentBuilder;
import app.presentation.injection.NearbyFragmentInjector;
import app.di.fragment.NearbyBinding;
import app.viewmodel.factory.MapViewModelFactory;
import app.optional.Optional;
import app.scheduler.SchedulerPair;
import app.ext.common.CommonExtensionsKt;
import app.ui.binding.ListCoordinatorBinding;

import io.reactivex.Observable;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;
import com.jakewharton.rxrelay2.BehaviorRelay;

/**
 * Every field starts null and is read through a null-checked local. The fields are filled by
 * inject(this), except viewModel and currentCobrandViewModel, which are assigned from the
 * activity's ViewModelProvider later in onActivityCreated.
 */
public final class NearbyFragment extends BaseBindingFragment {
   public ChargerFilterMapper currentFilterPresenter;
   public ResultPresenter currentFilterView;
   public Acknowledgeable currentFilterRouter;
   public ItemRenderer currentCobrandLogoView;
   public CoBrandingViewModel currentCobrandViewModel;
   public MapViewModelFactory viewModelFactory;
   public NearbyLocationsPresenter viewModel;
   public EventsView nearbyLocationsView;
   public ChargeSessionView router;
   public PlaceSource placeSource;
   public SchedulerPair schedulers;
   /**
    * Set in onCreateView, which runs before onActivityCreated, so the NearbyBinding module can
    * receive it.
    */
   public ListCoordinatorBinding binding;

   @Override
   public void onActivityCreated(final Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // The builder returned for this class is cast to the nearby injector's builder, and it needs
      // the inflated binding before build() can run.
      ComponentBuilder builder = (NearbyFragmentInjector.Builder) createSubcomponentBuilder(NearbyFragment.class);
      final ListCoordinatorBinding thisBinding = binding;
      // A null binding throws UninitializedPropertyAccessException naming the field. Each field
      // read below is guarded the same way, so a failed injection surfaces at the first use rather
      // than later.
      if (thisBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((NearbyFragmentInjector) builder.withModule(new NearbyBinding(this, thisBinding)).build()).inject(this);

      final ChargerFilterMapper thisFilterPresenter = currentFilterPresenter;
      if (thisFilterPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("currentFilterPresenter");
         throw null;
      }

      final ResultPresenter thisResultPresenter = currentFilterView;
      if (thisResultPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("currentFilterView");
         throw null;
      }

      final Acknowledgeable thisAcknowledgeable = currentFilterRouter;
      if (thisAcknowledgeable == null) {
         Intrinsics.throwUninitializedPropertyAccessException("currentFilterRouter");
         throw null;
      }

      // disposables is inherited from BaseBindingFragment and collects the handles from both the
      // filter wiring and the locations wiring.
      final CompositeDisposable disposables = this.disposables;
      final Observable<FilterBase> filtersStream = thisFilterPresenter.getFilterStream();

      final SchedulerPair thisSchedulerPair = schedulers;
      if (thisSchedulerPair == null) {
         Intrinsics.throwUninitializedPropertyAccessException("schedulers");
         throw null;
      }

      // Filter events are first moved to the UI thread with the scheduler pair, then passed to
      // subscribeInBackground using the same SchedulerPair, which is read again and null-checked.
      final Observable filtersOnUi = CommonExtensionsKt.moveToUiThread(filtersStream, thisSchedulerPair);
      final SchedulerPair backgroundSchedulers = schedulers;
      if (backgroundSchedulers == null) {
         Intrinsics.throwUninitializedPropertyAccessException("schedulers");
         throw null;
      }

      final Observable observe = CommonExtensionsKt.subscribeInBackground(filtersOnUi, backgroundSchedulers);
      // The scheduled filter stream is passed with a FilterSelectedHandler built around the result
      // view. The returned handle is paired with disposables.
      v1.c.l0.a.b(v1.c.n0.a.e(observe, new FilterSelectedHandler(thisResultPresenter), null, null, 6), disposables);

      // Only states accepted by PredicateFilter.instance continue on to the
      // ServiceCallbackFunction built around the router.
      final Observable<ResultPresenter.ResultState> observables = thisResultPresenter.observeState()
         .filter(PredicateFilter.instance);
      Intrinsics.checkNotNullExpressionValue(observables, "view.actionStream\n      \u2026FilterView.Action.Click }");
      v1.c.l0.a.b(v1.c.n0.a.e(observables, new ServiceCallbackFunction(thisAcknowledgeable), null, null, 6), disposables);

      // getActivity() is non-null only while the fragment is attached, so the check fails fast if
      // this runs detached.
      final FragmentActivity activity = getActivity();
      Intrinsics.checkNotNull(activity);
      final MapViewModelFactory factory = viewModelFactory;
      if (factory == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
         throw null;
      }
      // The provider is scoped to the activity, not the fragment. The same
      // NearbyLocationsPresenter instance is therefore returned to any fragment of that activity
      // asking with this class, and it survives configuration changes.
      final ViewModel locationsViewModel = ViewModelProviders.of(activity, factory).get(NearbyLocationsPresenter.class);
      Intrinsics.checkNotNullExpressionValue(locationsViewModel, "ViewModelProviders.of(ac\u2026onsViewModel::class.java)");
      viewModel = (NearbyLocationsPresenter) locationsViewModel;
      final FragmentActivity cobrandActivity = getActivity();
      Intrinsics.checkNotNull(cobrandActivity);
      final MapViewModelFactory cobrandFactory = viewModelFactory;
      if (cobrandFactory == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
         throw null;
      }
      // The CoBrandingViewModel is obtained the same way, so it is activity-scoped and shared as
      // well.
      final ViewModel cobrandViewModel = ViewModelProviders.of(cobrandActivity, cobrandFactory).get(CoBrandingViewModel.class);
      Intrinsics.checkNotNullExpressionValue(cobrandViewModel, "ViewModelProviders.of(ac\u2026andViewModel::class.java)");
      currentCobrandViewModel = (CoBrandingViewModel) cobrandViewModel;
      final NearbyLocationsPresenter thisNearbyLocationsPresenter = viewModel;
      if (thisNearbyLocationsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      final EventsView locationsView = nearbyLocationsView;
      if (locationsView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("nearbyLocationsView");
         throw null;
      }

      final ChargeSessionView locationsRouter = router;
      if (locationsRouter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("router");
         throw null;
      }

      final CompositeDisposable locationDisposables = this.disposables;

      // Binds the locations list, the refresh events and the selected place of the view model
      Objects.requireNonNull(thisNearbyLocationsPresenter);
      Intrinsics.checkNotNullParameter(locationsView, "view");
      Intrinsics.checkNotNullParameter(locationsRouter, "router");
      Intrinsics.checkNotNullParameter(locationDisposables, "disposable");
      // millisRelay is both the source here and the sink further down. With switchMap, each new
      // Millis value starts a fresh stream from LocationsStreamFunction and drops the previous
      // one. For example, two quick refreshes leave only the second refresh's locations feeding
      // the list.
      Observable refreshes = thisNearbyLocationsPresenter.millisRelay;
      LocationsStreamFunction locationsFunction = new LocationsStreamFunction(thisNearbyLocationsPresenter);
      Observable locations = refreshes.switchMap(new FunctionRxAdapter(locationsFunction));
      LocationStreamSubscriber listBinder = thisNearbyLocationsPresenter.showLocations;
      Intrinsics.checkNotNullExpressionValue(locations, "locations");
      // showLocations receives the view, the router, the switch-mapped locations and the
      // no_charge_points_found text resource, and its returned handle is kept with the others.
      v1.c.l0.a.b(listBinder.subscribe(locationsView, locationsRouter, locations, R.string.no_charge_points_found), locationDisposables);
      // Raw view events pass through the presenter's viewComposers and are then mapped by
      // UiEventMapper.instance.
      Observable refreshEvents = locationsView.events().compose(thisNearbyLocationsPresenter.viewComposers.a()).map(UiEventMapper.instance);
      // DEFAULT_FILTER is emitted first, so the list loads once without any user gesture.
      Observable refreshesOnWorker = refreshEvents.startWith(Defaults.DEFAULT_FILTER).observeOn(thisNearbyLocationsPresenter.worker);
      Intrinsics.checkNotNullExpressionValue(refreshesOnWorker, "view.onRefresh()\n       \u2026       .observeOn(worker)");
      BehaviorRelay<Millis> relay = thisNearbyLocationsPresenter.millisRelay;
      // Each refresh value, observed on the presenter's worker, is accepted into millisRelay
      // through RelayAcceptFunction, which closes the loop into the switchMap above. Being a
      // BehaviorRelay, it also hands its latest value to any later subscriber.
      v1.c.l0.a.b(v1.c.n0.a.e(refreshesOnWorker, new RelayAcceptFunction(relay), null, null, 6), locationDisposables);
      // The selected-place stream is subscribed on the worker and observed on the UI scheduler.
      // Each Optional<Place> goes to NearbyPlaceHandler, and errors go to ErrorLocationHandler.
      Observable<Optional<Place>> places = thisNearbyLocationsPresenter.selectedPlace.getValue()
         .subscribeOn(thisNearbyLocationsPresenter.worker).observeOn(thisNearbyLocationsPresenter.ui);
      Intrinsics.checkNotNullExpressionValue(places, "selectedPlace.value\n    \u2026           .observeOn(ui)");
      v1.c.l0.a.b(v1.c.n0.a.e(places, new NearbyPlaceHandler(thisNearbyLocationsPresenter),
         new ErrorLocationHandler(thisNearbyLocationsPresenter), null, 4), locationDisposables);

      final CoBrandingViewModel thisCoBrandingViewModel = currentCobrandViewModel;
      if (thisCoBrandingViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("currentCobrandViewModel");
         throw null;
      }

      // The view's lifecycle owner is used, so LiveData removes this observer when the view is
      // destroyed, even if the fragment itself lives on.
      thisCoBrandingViewModel.getStateLiveData().observe(getViewLifecycleOwner(), new LogoStateObserver2<>(this));
      // The child fragment manager is used, so the SearchFragment belongs to this fragment.
      // replace swaps out any earlier instance in search_container instead of stacking another
      // one.
      final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      final String queryHint = getString(R.string.search_nearby_destination);
      Intrinsics.checkNotNullExpressionValue(queryHint, "getString(R.string.search_nearby_destination)");
      Intrinsics.checkNotNullParameter(queryHint, "queryHint");
      Fragment fragment = new SearchFragment();
      final Bundle arguments = new Bundle();
      // The search hint is passed in the child's arguments under "query_hint".
      arguments.putString("query_hint", queryHint);
      fragment.setArguments(arguments);

      transaction.replace(R.id.search_container, (Fragment)fragment, (String)null);
      // commit schedules the transaction asynchronously, so the child is not attached when this
      // method returns.
      transaction.commit();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned root view to the
      // container itself.
      ListCoordinatorBinding inflated = (ListCoordinatorBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_nearby, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate(\u2026nearby, container, false)");
      binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      return inflated.getRoot();
   }

   @Override
   public void onCleanup() {
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }
}
