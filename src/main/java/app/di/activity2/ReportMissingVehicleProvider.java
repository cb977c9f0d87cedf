/*
 * Returns the ReportMissingVehicleActivity from its holder, reading the field again on every get
 * call.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.ReportMissingVehicleActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class ReportMissingVehicleProvider implements Provider {
  public final ReportMissingVehicleHolder holder;

  public ReportMissingVehicleProvider(ReportMissingVehicleHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    ReportMissingVehicleActivity activity = holder.activity;
    // A null activity is rejected with a NullPointerException carrying this message, so get never
    // hands out null.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
