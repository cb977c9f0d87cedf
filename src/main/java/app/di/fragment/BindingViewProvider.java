package app.di.fragment;

import app.ui.binding.ToolbarRecyclerBinding2;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Returns the ToolbarRecyclerBinding2 kept in an EmptyBinding module on each get(). It throws
 * NullPointerException with the message when that field is null.
 */
public final class BindingViewProvider implements Provider {
  public final EmptyBinding holder;

  public BindingViewProvider(EmptyBinding holder) {
    this.holder = holder;
  }

  @Override public Object get() {
    ToolbarRecyclerBinding2 binding = holder.binding;
    Objects.requireNonNull(binding, "Cannot return null from a non-@Nullable @Provides method");
    return binding;
  }
}
