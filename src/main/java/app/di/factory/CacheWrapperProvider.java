/*
 * Wraps whatever Cache its provider yields in a new CacheStrategyImpl on each get(); whether the
 * cache underneath is shared depends on that provider.
 */
package app.di.factory;

import app.core.data.cache.Cache;
import app.core.data.cache.CacheStrategyImpl;

import javax.inject.Provider;

public final class CacheWrapperProvider implements Provider {
  public final Provider<Cache> cacheProvider;

  public CacheWrapperProvider(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    Cache cache = cacheProvider.get();
    return new CacheStrategyImpl(cache);
  }
}
