/*
 * Persists the default backend provider as a provider id string in the app SharedPreferences, on
 * top of PreferenceLocalStore, which receives the same dependencies. getDefaultFilter turns a
 * saved id back into a BackendProvider and falls back to a new BackendProvider.brinoBex when no id
 * is saved; setDefaultFilter writes the id of the given provider.
 */
package app.charging.repository.impl;

import android.content.SharedPreferences;

import app.charging.session.BackendProvider;
import app.charging.session.Provider;
import app.load.response.ErrorFactory;
import app.load.response.Logger;

public final class ServiceProviderStore extends PreferenceLocalStore  {

  public final ErrorFactory errorBuilder;
  public final Logger errorReporter2;
  public final SharedPreferences appPrefs;

  public ServiceProviderStore(ErrorFactory errorBuilder, Logger errorReporter, com.google.gson.Gson gson,
      SharedPreferences appPrefs, SharedPreferences userPrefs) {
    super(errorBuilder, errorReporter, gson, appPrefs, userPrefs);
    x1.m.b.i.d(errorBuilder, "errorBuilder");
    x1.m.b.i.d(errorReporter, "errorReporter");
    x1.m.b.i.d(gson, "gson");
    x1.m.b.i.d(appPrefs, "appPrefs");
    x1.m.b.i.d(userPrefs, "userPrefs");
    this.errorBuilder = errorBuilder;
    errorReporter2 = errorReporter;
    this.appPrefs = appPrefs;
  }

  @Override
  public BackendProvider getDefaultFilter() {
    // The key is read from appPrefs, not userPrefs; a null result, meaning no saved id, picks the
    // fallback.
    String savedFilter = appPrefs.getString("com.brinobex.businessapp.key.last_saved_service_provider", null);
    return savedFilter != null ? BackendProvider.fromProviderId(new Provider(savedFilter)) :
        new BackendProvider.brinoBex();
  }

  @Override
  public void setDefaultFilter(BackendProvider defaultFilter) {
    x1.m.b.i.d(defaultFilter, "providerForApp");
    // apply() updates the in-memory preferences at once, so a following getDefaultFilter reads the
    // new id even before the disk write finishes.
    appPrefs.edit()
        .putString("com.brinobex.businessapp.key.last_saved_service_provider",
            defaultFilter.getBackendProviderId().value)
        .apply();
  }
}
