/*
 * Supplies the app's secure preferences. On API 23 and above it returns an
 * EncryptedSharedPreferences file whose keys use AES256-SIV and whose values use AES256-GCM, under
 * a master key kept by MasterKeys. Below that level it returns whatever the fallback provider
 * yields. Any failure while building the preferences is rethrown unchanged rather than wrapped.
 */
package app.di.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import javax.inject.Provider;

public final class EncryptedPreferencesFactory implements Provider<SharedPreferences> {
  public final ResourcesModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<SharedPreferences> fallbackPreferencesProvider;

  public EncryptedPreferencesFactory(ResourcesModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> fallbackPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.fallbackPreferencesProvider = fallbackPreferencesProvider;
  }

  @Override
  public SharedPreferences get() {
    try {
      Application application = applicationProvider.get();
      // The fallback provider is called before the version check, so its get runs on every API
      // level, even when its result is then replaced.
      SharedPreferences preferences = fallbackPreferencesProvider.get();
      // Encrypted preferences are only used from API 23 on; older devices keep the plain fallback preferences.
      if (Build.VERSION.SDK_INT >= 23) {
        // Returns the alias of an AES256-GCM master key, creating the key on first use and reusing
        // it afterwards.
        String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        preferences = EncryptedSharedPreferences.create(
            "com.brinobex.businessapp.secure_user_preference_file",
            masterKeyAlias,
            application,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
      }
      return preferences;
    } catch (Throwable throwable) {
      // Catches every Throwable, including checked exceptions from the key and file setup, and
      // rethrows it as is; the throw keyword only tells Java the method ends here, since
      // sneakyThrow never returns.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions unchanged without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so it cannot fail and the original throwable propagates
    // with its own type.
    throw (T) thrown;
  }
}
