package app.di.fragment;

import android.widget.LinearLayout;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provides the listContainer LinearLayout taken from the ListBaseBinding in ActiveSessionState.
 * The value is read on each get() and a null container raises NullPointerException with the
 * message.
 */
public final class ControlContainerProvider implements Provider {
  public final ActiveSessionState holder;

  public ControlContainerProvider(ActiveSessionState holder) {
    this.holder = holder;
  }

  @Override public Object get() {
    LinearLayout container = holder.binding.listContainer;
    Objects.requireNonNull(container, "Cannot return null from a non-@Nullable @Provides method");
    return container;
  }
}
