/*
 * Supplies a private, plain SharedPreferences file with a fixed name. Each get call fetches the
 * Application from its provider and opens that file through the application context. The name
 * differs from the one EncryptedPreferencesFactory uses, so the two factories never share a file.
 */
package app.di.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class UserPreferencesFactory implements Provider<SharedPreferences> {
  public final ResourcesModule module;

  public final Provider<Application> applicationProvider;

  public UserPreferencesFactory(ResourcesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return applicationProvider.get().getApplicationContext()
        .getSharedPreferences("com.brinobex.businessapp.user_preference_file", Context.MODE_PRIVATE);
  }
}
