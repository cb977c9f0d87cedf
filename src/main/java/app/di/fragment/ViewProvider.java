/*
 * Returns the root view of the BaseListModule's BaseListBinding through getRoot, failing with
 * NullPointerException and the fixed message if it is null.
 */
package app.di.fragment;

import android.view.View;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewProvider implements Provider<View> {
  public final BaseListModule owner;

  public ViewProvider(BaseListModule owner) {
    this.owner = owner;
  }

  @Override
  public View get() {
    return Objects.requireNonNull(owner.binding.getRoot(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
