/*
 * Hosts the vehicle list screen. It inflates a data-bound layout, injects a presenter binding
 * through a module built from the source-view argument, the binding and a relay for add requests,
 * and registers that binding with the base fragment. The menu's add item fires the relay, results
 * from the vehicle set-up screens reach the presenter as a vehicle id and model, and onStart
 * records a screen view.
 */
package app.addbankaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.error2.ScreenTracker;
import app.charging2.MyVehiclePresenter;
import app.charging.ChargeTokenView;
import app.charging.callback.ChargeSessionLifecycle;
import app.presentation.AddressView;
import app.ui.binding.ListLayoutBinding3;
import app.presentation.injection.SessionInjector;
import app.di.fragment.ActionBinding;
import app.mvp.presenter.binding.ViewPresenterBinding;

import kotlin.Unit;

public class VehicleListFragment extends BaseStartFragment {

    public ViewPresenterBinding<AddressView, ChargeTokenView, MyVehiclePresenter> presenter;

    /**
     * Emits one Unit for each tap on the add menu item; it is handed to the injection module in
     * onActivityCreated.
     */
    public final PublishRelay<Unit> addVehicleRelay = PublishRelay.create();
    public ListLayoutBinding3 binding;

    public ScreenTracker navigator;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments is dereferenced directly, so the fragment must be created with arguments; a
        // missing extra just gives a null source.
        String arg = getArguments().getString("extra.source_view");
        ActionBinding actionBinding = new ActionBinding(arg, binding, addVehicleRelay);
        SessionInjector.Builder builder = (SessionInjector.Builder) super.getComponentBuilder(VehicleListFragment.class);
        ((SessionInjector) builder.module(actionBinding).build()).inject(this);
        ViewPresenterBinding<AddressView, ChargeTokenView, MyVehiclePresenter> binding = this.presenter;
        presenterBindings.add(binding);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no presenter bound yet, every result is ignored.
        MyVehiclePresenter presenter = this.presenter.presenter;
        if (presenter != null) {
            switch (requestCode) {
                // Request codes 120 and 121 share the success path; only 121 reacts to
                // cancellation.
                case 120:
                    if (resultCode == Activity.RESULT_OK) {
                        String arg = data.getStringExtra("arg_vehicleId_set_up");
                        // A missing model extra falls back to -1, which is passed on unchanged.
                        int mod = data.getIntExtra("arg_vehicle_model", -1);
                        presenter.setFilter(arg, mod);
                    }
                    break;
                case 121:
                    if (resultCode == Activity.RESULT_OK) {
                        String arg = data.getStringExtra("arg_vehicleId_set_up");
                        int mod = data.getIntExtra("arg_vehicle_model", -1);
                        presenter.setFilter(arg, mod);
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        ChargeSessionLifecycle lifecycle = presenter.router;
                        if (lifecycle != null) {
                            lifecycle.onFinish();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that onCreateOptionsMenu is called and adds the add-vehicle item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_my_vehicle, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates with an inflater taken from the fragment's context rather than the one passed
        // in; attachToRoot is false because the framework attaches the returned root.
        LayoutInflater inflater1 = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater1,
                R.layout.fragment_my_vehicle_list,
                container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // Each add tap pushes one Unit, and the item counts as handled so the base class never
            // sees it.
            addVehicleRelay.accept(Unit.INSTANCE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracks the screen under the name vehicle_list each time the fragment starts, for example
        // again on return from a set-up screen.
        navigator.trackScreen(getActivity(), "vehicle_list");
    }
}
