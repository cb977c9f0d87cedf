package app.di.activity2;

import android.os.Bundle;

import app.di.module.BaseModule;
import app.ui.binding.ContainerBinding;

import com.brinobex.presentation.mobile.activity.SetupVehicleActivity;

/**
 * Module that captures a SetupVehicleActivity, its ContainerBinding, a saved-state Bundle and a
 * vehicle id in final fields for SetupVehicleFactory to pass on. None of them is null-checked, and
 * vehicleId is a boxed Long, so it can hold null.
 */
public class SetupVehicleActivityState extends BaseModule {
  public final SetupVehicleActivity activity;
  public final ContainerBinding binding;
  public final Bundle savedState;
  public final Long vehicleId;

  public SetupVehicleActivityState(SetupVehicleActivity activity,
      ContainerBinding binding, Bundle savedState, Long vehicleId) {
    this.activity = activity;
    this.binding = binding;
    this.savedState = savedState;
    this.vehicleId = vehicleId;
  }

}
