/*
 * Returns the BarcodeCaptureActivity stored in a BarcodeCaptureHolder and ignores the holder's
 * session binding.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.BarcodeCaptureActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class BarcodeCaptureProvider implements Provider {
  public final BarcodeCaptureHolder holder;

  public BarcodeCaptureProvider(BarcodeCaptureHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    BarcodeCaptureActivity activity = holder.activity;
    // A null activity ends in a NullPointerException with this message rather than a null return.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
