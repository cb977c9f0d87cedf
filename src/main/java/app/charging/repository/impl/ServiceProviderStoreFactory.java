/*
 * Creates a ServiceProviderStore on each get call from five providers whose values are read at
 * call time and passed in constructor order: error factory, logger, Gson, app preferences, user
 * preferences.
 */
package app.charging.repository.impl;

import android.content.SharedPreferences;

import app.load.response.ErrorFactory;
import app.load.response.Logger;

public final class ServiceProviderStoreFactory implements w1.a.a<ServiceProviderStore> {
  public final w1.a.a<ErrorFactory> errorBuilderProvider;
  public final w1.a.a<Logger> errorReporterProvider;
  public final w1.a.a<com.google.gson.Gson> gsonProvider;
  /**
   * Two providers share the SharedPreferences type, so swapping appPrefsProvider and
   * userPrefsProvider still compiles but would make the store read and write the default provider
   * in the user preferences.
   */
  public final w1.a.a<SharedPreferences> appPrefsProvider;
  public final w1.a.a<SharedPreferences> userPrefsProvider;

  public ServiceProviderStoreFactory(
      w1.a.a<ErrorFactory> errorBuilderProvider,
      w1.a.a<Logger> errorReporterProvider,
      w1.a.a<com.google.gson.Gson> gsonProvider,
      w1.a.a<SharedPreferences> appPrefsProvider,
      w1.a.a<SharedPreferences> userPrefsProvider) {
    this.errorBuilderProvider = errorBuilderProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.gsonProvider = gsonProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public ServiceProviderStore get() {
    return new ServiceProviderStore(
        errorBuilderProvider.get(),
        errorReporterProvider.get(),
        gsonProvider.get(),
        appPrefsProvider.get(),
        userPrefsProvider.get()
    );
  }
}
