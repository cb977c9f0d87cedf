/*
 * Shows the user's favourite locations in a list panel driven by an activity-scoped
 * EvseMapViewModel, and reorders them when items are moved. onCreateView inflates the layout and
 * stores the binding; onActivityCreated then builds an injector subcomponent from this fragment
 * and that binding, which is expected to fill the view, router and factory fields, and takes two
 * view models from the activity. The view model's millis relay links two of the streams: refresh
 * events, starting with a default value, are handed to a consumer wrapping the relay, and each
 * value in the relay switches the list to a new locations stream. A LiveData observer tied to the
 * view lifecycle updates the co-branding logo.
 */
package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di.component.ComponentBuilder;
import app.presentation.injection.FavouritesFragmentInjector;
import app.di.fragment.FavouritesHolder;
import app.viewmodel.factory.MapViewModelFactory;
import app.config.Defaults;
import app.time.duration.Millis;
import app.charging.flow.LocationStreamSubscriber;
import app.addbankaccount.BaseBindingFragment;
import app.addbankaccount.LogoStateObserver;
import app.charging.ChargeSessionView;
import app.presentation.ItemRenderer;
import app.presentation.ScrollToolbarView;
import app.business.details.CoBrandingViewModel;
import app.business.details.ConsumerFunctionAdapter;
import app.business.details.EvseMapViewModel;
import app.business.details.FavoritesReorderConsumer;
import app.business.details.FavouriteReorderMapper;
import app.business.details.Function1Adapter;
import app.core.presentation.viewmodel.LocationsStreamFunction;
import app.business.details.PlacesMapper;
import app.business.details.UiEventToNoneMapper;
import app.ui.binding.ListPanelBinding;

import com.brinobex.businessapp.R;

import io.reactivex.Observable;

import java.util.Objects;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import x1.m.b.i;

public final class FavouritesFragment extends BaseBindingFragment {
    /**
     * favouriteLocationsView, router and viewModelFactory are expected to be set by the inject
     * call in onActivityCreated; each use checks for null first.
     */
    public ScrollToolbarView favouriteLocationsView;
    public ItemRenderer currentCobrandLogoView;
    public ListPanelBinding binding;
    public CoBrandingViewModel currentCobrandViewModel;
    public ChargeSessionView router;
    public EvseMapViewModel viewModel;
    public MapViewModelFactory viewModelFactory;

    @Override
    public void onCleanup() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The subcomponent must be built after onCreateView, because its module takes the binding,
        // and the null check below stops here if the layout was never inflated.
        FavouritesFragmentInjector.Builder builder = (FavouritesFragmentInjector.Builder) createSubcomponentBuilder(FavouritesFragment.class);
        ListPanelBinding listPanelBinding = this.binding;
        if (listPanelBinding == null) {
            i.g("binding");
            throw null;
        }
        ((FavouritesFragmentInjector) builder.module(new FavouritesHolder(this, listPanelBinding)).build()).inject(this);
        FragmentActivity activity = getActivity();
        i.b(activity);
        MapViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null) {
            i.g("viewModelFactory");
            throw null;
        }
        // Activity scope lets the fragments of one activity share a single EvseMapViewModel, which
        // the injected factory creates on first request.
        ViewModel provided = ViewModelProviders.of(activity, viewModelFactory).get(EvseMapViewModel.class);
        i.c(provided, "ViewModelProviders.of(ac\u2026tesViewModel::class.java)");
        this.viewModel = (EvseMapViewModel) provided;
        FragmentActivity activity2 = getActivity();
        i.b(activity2);
        MapViewModelFactory viewModelFactory2 = this.viewModelFactory;
        if (viewModelFactory2 == null) {
            i.g("viewModelFactory");
            throw null;
        }
        // The same factory and the same activity scope give the co-branding view model, so it too
        // outlives this fragment's view.
        ViewModel provided2 = ViewModelProviders.of(activity2, viewModelFactory2).get(CoBrandingViewModel.class);
        i.c(provided2, "ViewModelProviders.of(ac\u2026andViewModel::class.java)");
        this.currentCobrandViewModel = (CoBrandingViewModel) provided2;
        EvseMapViewModel evseMapViewModel = this.viewModel;
        if (evseMapViewModel == null) {
            i.g("viewModel");
            throw null;
        }
        ScrollToolbarView favouriteLocationsView = this.favouriteLocationsView;
        if (favouriteLocationsView == null) {
            i.g("favouriteLocationsView");
            throw null;
        }
        ChargeSessionView router = this.router;
        if (router == null) {
            i.g("router");
            throw null;
        }
        CompositeDisposable disposables = this.disposables;
        Objects.requireNonNull(evseMapViewModel);
        i.d(favouriteLocationsView, "view");
        i.d(router, "router");
        i.d(disposables, "disposable");
        Observable millis = evseMapViewModel.millis;
        LocationsStreamFunction locationsStream = new LocationsStreamFunction(evseMapViewModel);
        // millis is a BehaviorRelay, so a new subscriber gets its latest value at once; switchMap
        // drops the previous locations stream whenever a new value arrives, so only locations for
        // the most recent value reach the list.
        Observable locations = millis.switchMap(new Function1Adapter(locationsStream));
        LocationStreamSubscriber locationStreamSubscriber = evseMapViewModel.showLocations;
        i.c(locations, "locations");
        // showLocations receives the view, the router, the switched locations stream and the
        // favourites hint text resource; the result is handed over together with the fragment's
        // disposables.
        v1.c.l0.a.b(locationStreamSubscriber.subscribe(favouriteLocationsView, router, locations, R.string.favorites_hint_android), disposables);
        // Refresh events from the view pass through the view model's composer and are mapped by
        // UiEventToNoneMapper, so only the fact that a refresh happened goes on, not the event
        // itself.
        Observable refreshes = favouriteLocationsView.events().compose(evseMapViewModel.viewComposers.a()).map(UiEventToNoneMapper.INSTANCE);
        // startWith puts DEFAULT_FILTER first, so the relay gets a value during setup before any
        // refresh, and the list loads once without user action; observeOn moves the rest of the
        // chain to the worker scheduler.
        Observable filters = refreshes.startWith(Defaults.DEFAULT_FILTER).observeOn(evseMapViewModel.worker);
        i.c(filters, "view.onRefresh()\n       \u2026       .observeOn(worker)");
        BehaviorRelay<Millis> filterRelay = evseMapViewModel.millis;
        // The consumer wraps the same millis relay that the locations stream above switches on, so
        // each refresh, and the initial default, starts a fresh locations load.
        v1.c.l0.a.b(v1.c.n0.a.e(filters, new ConsumerFunctionAdapter(filterRelay), null, null, 6), disposables);
        // Each scroll position change is mapped into a reorder value using the view model.
        Observable moves = favouriteLocationsView.scrollPositions().map(new FavouriteReorderMapper<>(evseMapViewModel));
        FavoritesReorderConsumer consumer = new FavoritesReorderConsumer<>(evseMapViewModel);
        Consumer<Object> emptyConsumer = v1.c.i0.b.a.d;
        Action emptyAction = v1.c.i0.b.a.c;
        // doOnNext passes each move to FavoritesReorderConsumer first, then flatMapCompletable
        // runs the completable that PlacesMapper builds for it; the merged Completable finishes
        // only when the move stream ends or fails.
        Completable reorderCompletable = moves.doOnNext(consumer).flatMapCompletable(new PlacesMapper<>(evseMapViewModel));
        i.c(reorderCompletable, "view.onItemMove()\n      \u2026vourites.observable(it) }");
        v1.c.l0.a.b(v1.c.n0.a.d(reorderCompletable, null, null, 3), disposables);
        CoBrandingViewModel coBrandingViewModel = this.currentCobrandViewModel;
        if (coBrandingViewModel == null) {
            i.g("currentCobrandViewModel");
            throw null;
        }
        // Using the view lifecycle owner stops logo updates when the view is destroyed, even
        // though the fragment and the activity-scoped view model may live on.
        coBrandingViewModel.getStateLiveData().observe(getViewLifecycleOwner(), new LogoStateObserver<>(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListPanelBinding listPanelBinding = (ListPanelBinding) g.d.a.a.a.x(inflater, "inflater", inflater, R.layout.fragment_favourites, container, false,
                "DataBindingUtil.inflate(\u2026          false\n        )");
        // Kept for onActivityCreated, which passes it into the injector module.
        this.binding = listPanelBinding;
        if (listPanelBinding == null) {
            i.g("binding");
            throw null;
        }
        return listPanelBinding.getRoot();
    }
}
