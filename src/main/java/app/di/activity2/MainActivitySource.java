/*
 * Supplies the main holder's MainActivity, reading the owner's field on each get call.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.MainActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class MainActivitySource implements Provider {
  public final MainActivityHolder owner;

  public MainActivitySource(MainActivityHolder owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    MainActivity activity = owner.activity;
    // Throws NullPointerException with this message if the activity is null, so get never returns
    // null.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
