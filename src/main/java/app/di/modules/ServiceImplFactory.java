/*
 * Passes through the ExponentialBackoffFactory from its provider. The get method narrows the
 * declared return type from Object to that class, which a covariant override allows.
 */
package app.di.modules;

import app.retry.backoff.ExponentialBackoffFactory;

import javax.inject.Provider;

public final class ServiceImplFactory implements Provider<Object> {
  public final AppModule module;

  public final Provider<ExponentialBackoffFactory> implProvider;

  public ServiceImplFactory(AppModule module, Provider<ExponentialBackoffFactory> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ExponentialBackoffFactory get() {
    return implProvider.get();
  }
}
