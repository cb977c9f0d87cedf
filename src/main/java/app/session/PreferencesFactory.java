/*
 * Injection provider with a single dependency; every get call builds a new FavouritesSaver from
 * whatever repository its provider returns at that moment.
 */
package app.session;

import app.subscription.countries.PreferenceRepository;

import javax.inject.Provider;

/**
 * Builds a FavouritesSaver over the preference repository.
 */
public final class PreferencesFactory implements Provider {
   public final Provider<PreferenceRepository> preferencesProvider;

   public PreferencesFactory(Provider<PreferenceRepository> preferencesProvider) {
      super();
      this.preferencesProvider = preferencesProvider;
   }

   @Override
   public FavouritesSaver get() {
      return new FavouritesSaver(preferencesProvider.get());
   }
}
