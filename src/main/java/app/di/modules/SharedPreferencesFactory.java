/*
 * Supplies a private SharedPreferences file read through the application context, which is fetched
 * on each get call.
 */
package app.di.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Provider<SharedPreferences> {
  public final ResourcesModule module;

  public final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(
      ResourcesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    Context applicationContext = applicationProvider.get().getApplicationContext();
    // The file name is the app's own package name, so this file is separate from the fixed-name
    // files opened by UserPreferencesFactory and EncryptedPreferencesFactory.
    return applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE);
  }
}
