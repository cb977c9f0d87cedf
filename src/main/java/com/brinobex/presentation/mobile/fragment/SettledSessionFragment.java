/*
 * Shows a settled charging session on an embedded Google MapView alongside a presenter-bound view.
 * The map view is found in onViewCreated and created in onActivityCreated from any saved map
 * bundle. Once the map is ready, it is bound through sessionRouter. Each fragment lifecycle
 * callback is forwarded to the MapView, and the map state is saved under its own key so it can be
 * restored on recreation.
 */
package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.brinobex.businessapp.R;

import app.charging.ChargeSessionFlow;
import app.charging2.LocationSessionPresenter;
import app.presentation.ChartView;
import app.addbankaccount.BaseStartFragment;
import app.main.ui.common.statusbar.StatusBarPresenterView;
import app.map.view.GoogleMapPresenter;
import app.presentation.injection.SettledSessionFragmentInjector;
import app.di.fragment.SettledSessionBinding;
import app.mvp.presenter.binding.ViewPresenterBinding;

import dagger.Lazy;

public class SettledSessionFragment extends BaseStartFragment {
    public ViewPresenterBinding<ChartView, ChargeSessionFlow, LocationSessionPresenter> presenter;

    public StatusBarPresenterView sessionRouter;

    /**
     * Lazy delays resolving the map dependencies until the map is ready, when get() is first
     * called.
     */
    public Lazy<GoogleMapPresenter.Dependencies> locationProvider;

    /**
     * Assigned in onViewCreated, before onActivityCreated uses it. Every lifecycle forward below
     * assumes it is set.
     */
    public MapView mapView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The key must match the one used in onSaveInstanceState. A null bundle on first creation
        // gives the map a fresh state.
        Bundle mapState = savedInstanceState != null ? savedInstanceState.getBundle("ActiveSessionFragment.MAP_STATE") : null;

        SettledSessionFragmentInjector.Builder builder = (SettledSessionFragmentInjector.Builder) getComponentBuilder(SettledSessionFragment.class);
        SettledSessionBinding chartBinding = new SettledSessionBinding(SettledSessionFragment.this);
        ((SettledSessionFragmentInjector) builder.withModule(chartBinding).build()).inject(this);

        // The router gets the map view first, and the GoogleMapPresenter is bound only later, when
        // the asynchronous map callback fires.
        sessionRouter.attachView(mapView);
        mapView.onCreate(mapState);
        // getMapAsync calls back on the main thread once the GoogleMap is available, which may be
        // after this method returns.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                sessionRouter.bind(new GoogleMapPresenter(googleMap, locationProvider.get()));
            }
        });

        presenterBinding.bind(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settled_session, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The router is detached before the MapView is destroyed, so it does not keep a destroyed
        // map.
        sessionRouter.detach();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The map's state goes into a separate bundle under the same key that onActivityCreated
        // reads, and it is stored before super saves the rest.
        Bundle mapState = new Bundle();
        mapView.onSaveInstanceState(mapState);
        outState.putBundle("ActiveSessionFragment.MAP_STATE", mapState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id settled_session_map must be present in fragment_settled_session, or mapView stays
        // null and the later lifecycle forwards fail.
        mapView = view.findViewById(R.id.settled_session_map);
    }
}
