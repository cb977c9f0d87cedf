/*
 * Returns the frame field of the BaseListModule's BaseListBinding, read fresh on every get; a null
 * frame throws NullPointerException with the fixed message.
 */
package app.di.fragment;

import android.widget.FrameLayout;

import java.util.Objects;

import javax.inject.Provider;

public final class FrameLayoutProvider implements Provider<FrameLayout> {
  public final BaseListModule owner;

  public FrameLayoutProvider(BaseListModule owner) {
    this.owner = owner;
  }

  @Override
  public FrameLayout get() {
    return Objects.requireNonNull(owner.binding.frame, "Cannot return null from a non-@Nullable @Provides method");
  }
}
