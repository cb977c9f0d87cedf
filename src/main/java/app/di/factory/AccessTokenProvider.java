/*
 * Supplies an AccessToken chosen by the environment state. get() reads a ResponseState from its
 * provider, passes it to the module's backupConfig, and returns the accessToken of the config it
 * gets back.
 */
package app.di.factory;

import app.load.response.ResponseState;

import com.brinobex.data.backend.model.AccessToken;

import java.util.Objects;

import javax.inject.Provider;

public final class AccessTokenProvider implements Provider {
  public final EnvironmentModule module;

  public final Provider<ResponseState> environmentProvider;

  public AccessTokenProvider(EnvironmentModule module,
      Provider<ResponseState> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Object get() {
    ResponseState environment = environmentProvider.get();
    AccessToken accessToken = module.backupConfig(environment).accessToken;
    // A null token fails fast here with this message instead of being injected.
    Objects.requireNonNull(accessToken, "Cannot return null from a non-@Nullable @Provides method");
    return accessToken;
  }
}
