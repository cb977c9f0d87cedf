/*
 * The shared INSTANCE's get() returns a new InMemoryCache built with 10 on each call.
 */
package app.di.factory;

import app.core.data.cache.InMemoryCache;

import javax.inject.Provider;

public final class RetryCacheProvider implements Provider {
  public static final RetryCacheProvider INSTANCE = new RetryCacheProvider();

  @Override
  public Object get() {
    return new InMemoryCache(10);
  }
}
