/*
 * Shows the running session over an embedded MapView and drives the map's lifecycle by hand. Each
 * lifecycle callback the map needs is forwarded from the matching fragment callback, and the map's
 * saved state travels in its own bundle under ActiveSessionFragment.MAP_STATE. Injection happens
 * in onActivityCreated, after onViewCreated has found the map view, and fills both presenter
 * bindings, the router and the lazy map dependencies. Once getMapAsync reports the map ready, it
 * is handed to the router as a GoogleMapPresenter. The router is detached when the view goes.
 */
package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinobex.businessapp.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.addbankaccount.BaseStartFragment;
import app.charging.ChargeSessionObserver;
import app.charging.ChargeSessionRouter;
import app.charging2.SessionPresenter;
import app.charging2.StopSessionPresenter;
import app.di.fragment.ActiveSessionFragmentHolder;
import app.main.ui.common.statusbar.StatusBarPresenterView;
import app.map.view.GoogleMapPresenter;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.presentation.ChartView;
import app.presentation.PlayerControls;
import app.presentation.injection.ActiveSessionFragmentInjector;

import dagger.Lazy;

/**
 * Live state of the running session: the detail list (start, duration, station, charge card) over
 * the map of its station, and the stop control below. Both presenters are kept by the loader
 * manager across rotation; the map is bound to the session's map relay once it is ready.
 */
public class ActiveSessionFragment extends BaseStartFragment {

    public ViewPresenterBinding<ChartView, ChargeSessionRouter, SessionPresenter> presenter;

    public ViewPresenterBinding<PlayerControls, ChargeSessionObserver, StopSessionPresenter> stopPresenter;

    /**
     * Takes the MapView through attachView and the ready map through bind, and is detached in
     * onDestroyView.
     */
    public StatusBarPresenterView sessionRouter;

    /**
     * Lazy, so the map dependencies are built only when onMapReady calls get().
     */
    public Lazy<GoogleMapPresenter.Dependencies> locationProvider;

    /**
     * Set in onViewCreated; every lifecycle forwarder below relies on it being set.
     */
    public MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_active_session, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = view.findViewById(R.id.active_session_map);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map's own state comes back from the bundle that onSaveInstanceState stores under
        // this key; it is null on a first start.
        Bundle mapState = savedInstanceState != null ? savedInstanceState.getBundle("ActiveSessionFragment.MAP_STATE") : null;
        // The holder reads the view, so injection must follow onCreateView.
        ActiveSessionFragmentInjector.Builder builder = (ActiveSessionFragmentInjector.Builder) getComponentBuilder(ActiveSessionFragment.class);
        builder.withModule(new ActiveSessionFragmentHolder(this)).build().inject(this);

        // The relay buffers what the list shows on the map until the map is ready.
        sessionRouter.attachView(mapView);
        // MapView.onCreate has to run before getMapAsync and the other forwarded lifecycle calls.
        mapView.onCreate(mapState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Called later on the main thread; the first locationProvider.get() builds the
                // dependencies, and later calls reuse them.
                sessionRouter.bind(new GoogleMapPresenter(googleMap, locationProvider.get()));
            }
        });

        // Registered with the base fragment only after injection, since both fields are null
        // before it.
        presenterBindings.add(presenter);
        presenterBindings.add(stopPresenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bundle mapState = new Bundle();
        mapView.onSaveInstanceState(mapState);
        // Read back in onActivityCreated under the same key.
        outState.putBundle("ActiveSessionFragment.MAP_STATE", mapState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The router is detached before mapView.onDestroy, the reverse of the attach-then-create
        // order in onActivityCreated.
        sessionRouter.detach();
        mapView.onDestroy();
    }
}
