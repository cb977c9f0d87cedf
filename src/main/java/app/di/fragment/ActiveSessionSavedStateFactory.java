/*
 * Supplies the SavedStateHolder kept in an ActiveSessionState's viewModel field, reading it again
 * from that component on every get() call.
 */
package app.di.fragment;

import app.charging.ui.SavedStateHolder;

import java.util.Objects;

public final class ActiveSessionSavedStateFactory implements w1.a.a {
  public final ActiveSessionState component;

  public ActiveSessionSavedStateFactory(ActiveSessionState component) {
    this.component = component;
  }

  @Override
  public Object get() {
   SavedStateHolder proxyReturnSavedInstance = component.viewModel;
    // A null viewModel fails here with NullPointerException rather than reaching the caller.
    Objects.requireNonNull(proxyReturnSavedInstance, "Cannot return null from a non-@Nullable @Provides method");
    return proxyReturnSavedInstance;
  }
}
