/*
 * Hands out the MyVehicleActivity held by a MyVehicleHolder, reading the field again on every get
 * call.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.MyVehicleActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class MyVehicleProvider implements Provider {
  public final MyVehicleHolder holder;

  public MyVehicleProvider(MyVehicleHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    MyVehicleActivity activity = holder.activity;
    // If the activity is null, this throws NullPointerException with this message instead of
    // returning null.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
