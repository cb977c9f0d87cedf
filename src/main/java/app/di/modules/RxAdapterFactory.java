/*
 * Wraps the SchedulerProvider from its provider in Optional.Some and returns it as Object. Unlike
 * DataFactory's shared None, each call builds a new, non-empty wrapper.
 */
package app.di.modules;

import app.optional.Optional;
import app.scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class RxAdapterFactory implements Provider<Object> {
  public final AppModule module;

  public final Provider<SchedulerProvider> rxSchedulersProvider;

  public RxAdapterFactory(AppModule module, Provider<SchedulerProvider> rxSchedulersProvider) {
    this.module = module;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public Object get() {
    return new Optional.Some<>(rxSchedulersProvider.get());
  }
}
