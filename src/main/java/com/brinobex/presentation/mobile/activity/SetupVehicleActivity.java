/*
 * Builds the vehicle setup screen. onCreate inflates the container layout and gives the toolbar a
 * close button that finishes the activity. It then injects itself through the builder the
 * application holds for this class. The module it passes carries the activity, the binding, the
 * saved state and the optional vehicle id, so injection has to come after the binding exists. The
 * MVP base activity then reads the presenter through presenterProvider() and the view through
 * getView(), and inject fills both.
 */
package com.brinobex.presentation.mobile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;

import app.di.activity2.SetupVehicleActivityState;
import app.di.builders.ActivityBuilders;
import app.di.component.ModuleBuilder;
import app.presentation.ConnectorView;
import app.ui.binding.ContainerBinding;
import app.ui.observers.BaseMvpActivity;
import app.vehicle.filter.SetupVehiclePresenter;

/**
 * Sets up a vehicle: brand and model, then edition and name, shown one after the other in the
 * screen's container by the navigator that the presenter drives. With {@link #EXTRA_VEHICLE_ID}
 * the user's vehicle of that id is edited; without it a new vehicle is added. The chosen vehicle
 * is handed back as the activity's result.
 */
@SuppressWarnings("deprecation")
public class SetupVehicleActivity extends BaseMvpActivity<ConnectorView, SetupVehiclePresenter> {

    /** Id (long) of the vehicle to edit. */
    public static final String EXTRA_VEHICLE_ID = "extra.vehicle_id";

    /**
     * Filled by inject in onCreate and returned by presenterProvider(); it is null until then.
     */
    public w1.a.a<SetupVehiclePresenter> presenterProvider;
    public ConnectorView view;
    public ContainerBinding binding;

    /**
     * Injects a SetupVehicleActivity; its builder takes the SetupVehicleActivityState that hands
     * out the activity, its binding, its saved state and the vehicle id.
     */
    public interface Injector {
        void inject(SetupVehicleActivity activity);

        interface Builder extends ModuleBuilder<Injector, SetupVehicleActivityState> {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setup_vehicle);
        setSupportActionBar(binding.content.toolbar);
        binding.content.toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
        binding.content.toolbar.setNavigationContentDescription(android.R.string.cancel);
        binding.content.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                finish();
            }
        });
        // A missing extra gives null rather than 0, so an id of 0 passed explicitly still means
        // editing. The 0L default is never used because hasExtra is checked first.
        Long vehicleId = getIntent().hasExtra(EXTRA_VEHICLE_ID)
                ? Long.valueOf(getIntent().getLongExtra(EXTRA_VEHICLE_ID, 0L)) : null;
        // The cast holds only if the application implements ActivityBuilders and returns an
        // Injector.Builder for this class; otherwise onCreate ends with a ClassCastException.
        Injector.Builder builder = (Injector.Builder) ((ActivityBuilders) getApplication()).activityBuilder(SetupVehicleActivity.class);
        builder.withModule(new SetupVehicleActivityState(this, binding, savedInstanceState, vehicleId)).build().inject(this);
    }

    @Override
    public w1.a.a<SetupVehiclePresenter> presenterProvider() {
        return presenterProvider;
    }

    @Override
    public ConnectorView getView() {
        return view;
    }
}
