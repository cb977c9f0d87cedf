/*
 * Supplies the BottomNavigationView reached through the main holder's BottomNavBinding, rejecting
 * a null view with NullPointerException.
 */
package app.di.activity2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Objects;

import javax.inject.Provider;

public final class BottomNavigationProvider implements Provider {
  public final MainActivityHolder holder;

  public BottomNavigationProvider(MainActivityHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    // If settings itself is null, reading bottomNavigation throws NullPointerException before the
    // check below runs.
    BottomNavigationView bottomNavigation = holder.settings.bottomNavigation;
    Objects.requireNonNull(bottomNavigation, "Cannot return null from a non-@Nullable @Provides method");
    return bottomNavigation;
  }
}
