/*
 * Hosts the charge-point map screen. onCreateView inflates a data-bound layout, then
 * onActivityCreated injects two presenter bindings and two schedulers, registers both bindings
 * with the base fragment's list, and builds the marker controller. That controller is attached to
 * the charging presenter whenever the map binding binds its view, gets first pick of activity
 * results, and is stopped when the view is destroyed. While the fragment is resumed, the location
 * presenter receives periodic refresh ticks, and onPause removes them.
 */
package app.addbankaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;

import app.charging2.ChargingPresenter;
import app.charging2.LocationPresenter2;
import app.mvp.lifecycle.Lifecycle;
import app.charging.ChargeStatusView;
import app.charging.LocationSessionControlRouter;
import app.charging.callback.ChargeActivityCallbacks;
import app.charging.callback.LoginPresenter;
import app.presentation.ConnectorStatusView;
import app.presentation.PlayerControls;
import app.charging.ui.SavedStateHolder;
import app.ui.binding.ListLayoutBaseBinding;
import app.presentation.injection.ResultInjector;
import app.di.fragment.ComponentHolder;
import app.mvp.presenter.ViewBinder;
import app.mvp.presenter.binding.ViewPresenterBinding;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public class ChargePointMapFragment extends BaseStartFragment {
    /**
     * Filled by injection in onActivityCreated; its inner presenter may still be null, which
     * onPause and onResume check before touching its disposables.
     */
    public ViewPresenterBinding<ConnectorStatusView, ChargeStatusView, LocationPresenter2> chargePointPresenter;
    /**
     * Created at the end of onActivityCreated from the injected schedulers, so onActivityResult
     * and onDestroyView rely on that method having run first.
     */
    public ChargeActivityCallbacks markerController;
    public ViewPresenterBinding<PlayerControls, LocationSessionControlRouter, ChargingPresenter> mapPresenter;
    public Scheduler mainScheduler;
    public Scheduler ioScheduler;
    public ListLayoutBaseBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One saved-state holder serves as the layout's view model and is also given to the
        // component module, so the layout and the injected objects share the same instance.
        SavedStateHolder savedState = new SavedStateHolder();
        // The binding was set in onCreateView, which Android calls before onActivityCreated.
        binding.setViewModel(savedState);

        ComponentHolder componentHolder = new ComponentHolder(this, binding, savedState);

        ((ResultInjector) ((ResultInjector.Builder) super.getComponentBuilder(ChargePointMapFragment.class)).module(componentHolder).build()).inject(this);

        ViewPresenterBinding<ConnectorStatusView, ChargeStatusView, LocationPresenter2> pointPresenter = chargePointPresenter;
        // Injection must come first: before it these fields still hold their default null, and
        // that null would be what gets registered.
        presenterBindings.add(pointPresenter);
        ViewPresenterBinding<PlayerControls, LocationSessionControlRouter, ChargingPresenter> binding = mapPresenter;
        presenterBindings.add(binding);
        markerController = new LoginPresenter(this, ioScheduler, mainScheduler);
        // The binder is replaced so that binding the map view attaches the marker controller to
        // the charging presenter.
        mapPresenter.binder = new ViewBinder() {

            @Override
            public void bind(Lifecycle presenter, Object view) {
                ChargingPresenter mapPresenter = (ChargingPresenter) presenter;
                PlayerControls playerControls = (PlayerControls) view;
                markerController.attach(mapPresenter);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The marker controller gets first pick of each result; only when it returns false does
        // the base fragment handle the result.
        if (!markerController.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_charge_point_map, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The controller is stopped before the base class tears the view down.
        markerController.onStop();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        LocationPresenter2 pointPresenter = chargePointPresenter.presenter;
        if (pointPresenter != null) {
            // Clearing drops the interval subscription added in onResume, so no refresh ticks
            // arrive while paused; the next onResume adds a new one.
            pointPresenter.disposables.clear();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LocationPresenter2 pointPresenter = chargePointPresenter.presenter;
        if (pointPresenter != null) {
            // Emits a tick every maxAgeMillis into the refresh relay, so the shown location is never
            // older than its maximum age while resumed; e.g. 5000 gives one refresh every five seconds.
            pointPresenter.disposables.add(Observable.interval(pointPresenter.maxAgeMillis, TimeUnit.MILLISECONDS).subscribe(pointPresenter.refreshes));
        }
    }
}
