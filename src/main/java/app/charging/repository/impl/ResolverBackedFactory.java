/*
 * Builds a ContentLocationStore on each get call from a ContentResolver provider and a
 * LocationContract provider, both read at call time.
 */
package app.charging.repository.impl;

import android.content.ContentResolver;

import app.provider.LocationContract;

public final class ResolverBackedFactory implements w1.a.a<ContentLocationStore> {
  public final w1.a.a<ContentResolver> contentResolverProvider;
  /**
   * Provides the LocationContract that get passes as ContentLocationStore's second constructor
   * argument.
   */
  public final w1.a.a<LocationContract> historyProvider;

  public ResolverBackedFactory(
      w1.a.a<ContentResolver> contentResolverProvider,
      w1.a.a<LocationContract> historyProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.historyProvider = historyProvider;
  }

  @Override
  public ContentLocationStore get() {
    return new ContentLocationStore(
        contentResolverProvider.get(),
        historyProvider.get()
    );
  }
}
