/*
 * Hosts the charge point details screen. It inflates the layout, injects three view–presenter
 * bindings plus schedulers and trackers, registers them with the presenter host, and wires a
 * LoginPresenter as router for the connector presenter. onCreateView must run before
 * onActivityCreated because binding2 goes into the injection module. The session presenter's
 * location request is re-armed on each resume by a delayed timer and cancelled on pause. The
 * router is stopped when the view is destroyed and gets first refusal on activity results.
 */
package app.addbankaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;

import app.charging.events.EventTracker;
import app.charging2.ChargingPresenter;
import app.charging2.LocationDetailPresenter;
import app.charging2.LocationPresenter;
import app.charging.ChargeEventSource;
import app.charging.ChargeSessionPresenter;
import app.charging.LocationSessionControlRouter;
import app.charging.callback.ChargeActivityCallbacks;
import app.charging.callback.LoginPresenter;
import app.presentation.EventsView2;
import app.presentation.PlayerControls;
import app.presentation.ProfileView;
import app.charging.ui.SavedStateHolder;
import app.presentation.injection.FeedInjector;
import app.di.fragment.ActiveSessionState;
import app.mvp.presenter.ViewBinder;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.error2.ScreenTracker;
import app.ui.binding.ListBaseBinding;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ChargePointDetailsFragment extends BaseStartFragment {

    /**
     * Set in onCreateView and null until then; onActivityCreated reads it straight away.
     */
    public ListBaseBinding binding2;

    public ProfileView profileView;

    public ViewPresenterBinding<ProfileView, ChargeEventSource, LocationDetailPresenter> presenterFactory;

    public ViewPresenterBinding<EventsView2, ChargeSessionPresenter, LocationPresenter> sessionPresenter;

    public ViewPresenterBinding<PlayerControls, LocationSessionControlRouter, ChargingPresenter> connectorPresenter;

    public io.reactivex.Scheduler mainScheduler;

    public io.reactivex.Scheduler ioScheduler;

    public ChargeActivityCallbacks router;

    public EventTracker eventTracker;

    public ScreenTracker screenTracker;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One SavedStateHolder is bound to the view model and also handed to the injection module,
        // so both sides share the same holder.
        SavedStateHolder savedState = new SavedStateHolder();
        binding2.bindViewModel(savedState);
        ((FeedInjector) ((FeedInjector.Builder) createSubcomponentBuilder(ChargePointDetailsFragment.class))
            .withModule(new ActiveSessionState(this, binding2, savedState)).build())
            .inject(this);

        // The menu's favourite and follow items are the profile view's.
        setHasOptionsMenu(true);
        // Must come after inject(this): nothing else in this class assigns these three binding
        // fields, so registering earlier would add nulls.
        presenterHost.add(presenterFactory);
        presenterHost.add(sessionPresenter);
        presenterHost.add(connectorPresenter);
        // Created here rather than injected, and it takes both schedulers, so it also depends on
        // the injection having run first.
        router = new LoginPresenter(this, ioScheduler, mainScheduler);
        // Replacing the binder means that whenever the connector presenter is bound, the router
        // attaches to that presenter; the view argument is not used.
        connectorPresenter.binder = new ViewBinder<PlayerControls, ChargingPresenter>() {
            @Override
            public void bind(ChargingPresenter presenter, PlayerControls view) {
                router.attach(presenter);
            }

        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding2 = (ListBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_charge_point_details, container, false);
        return binding2.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_charge_point_details, menu);
        profileView.bindMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The profile view gets the menu item first; only items it declines fall through to the
        // default handling.
        return profileView.handleMenuItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocationPresenter presenter = sessionPresenter.presenter;
        if (presenter != null) {
            // Each resume schedules one emission into locationRequestRelay after retryDelayMillis.
            // The subscription lives in the presenter's disposables so that onPause can cancel a
            // timer still pending.
            presenter.disposables.add(Observable.timer(presenter.retryDelayMillis, TimeUnit.MILLISECONDS)
                .subscribe(presenter.locationRequestRelay));
        }
    }

    @Override
    public void onPause() {
        LocationPresenter presenter = sessionPresenter.presenter;
        if (presenter != null) {
            // Clearing before super.onPause cancels any pending timer, so no location request
            // fires while paused; the next onResume adds a fresh one.
            presenter.disposables.clear();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        screenTracker.trackScreen(getActivity(), "charge_point_details");
    }

    @Override
    public void onDestroyView() {
        // Stops the router before the view is torn down, pairing with the attach done in the
        // binder.
        router.onStop();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The router returns true when it consumed the result; only unconsumed results reach the
        // superclass.
        if (!router.onActivityResult(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

}
