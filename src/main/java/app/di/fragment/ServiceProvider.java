package app.di.fragment;

import app.ui.binding.StartSessionBaseBinding;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Returns the StartSessionBaseBinding held by ServiceHolder, which already has its fragment set.
 * get() throws NullPointerException with the message if the binding is null.
 */
public final class ServiceProvider implements Provider {
  public final ServiceHolder holder;

  public ServiceProvider(ServiceHolder holder) {
    this.holder = holder;
  }

  @Override public Object get() {
    StartSessionBaseBinding service = holder.service;
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
