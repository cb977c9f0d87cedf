/*
 * Gives out the ListLayoutBinding4 stored in a SessionsModule; the field is final, so every get
 * returns the same object or throws the same NullPointerException.
 */
package app.di.fragment;

import app.ui.binding.ListLayoutBinding4;

import java.util.Objects;

import javax.inject.Provider;

public final class ListLayoutBinding4Provider implements Provider<ListLayoutBinding4> {
  public final SessionsModule owner;

  public ListLayoutBinding4Provider(SessionsModule owner) {
    this.owner = owner;
  }

  @Override
  public ListLayoutBinding4 get() {
    return Objects.requireNonNull(owner.binding, "Cannot return null from a non-@Nullable @Provides method");
  }
}
