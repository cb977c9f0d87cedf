/*
 * The shared INSTANCE's get() returns a new CacheStrategyImpl over a new InMemoryCache built with
 * 10 on every call.
 */
package app.di.factory;

import app.core.data.cache.CacheStrategyImpl;
import app.core.data.cache.InMemoryCache;

import javax.inject.Provider;

public final class CacheProvider implements Provider {
  public static final CacheProvider INSTANCE = new CacheProvider();

  @Override
  public Object get() {
    return new CacheStrategyImpl(new InMemoryCache(10));
  }
}
