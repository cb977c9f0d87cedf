/*
 * Picks the AccessToken straight from constants for the environment state, without going through
 * the module. LoadedResponse gives Environments.PUBLIC_ACCESS_TOKEN and EmptyResponse gives
 * ApiConfig.PUBLIC_BASIC_TOKEN.
 */
package app.di.factory;

import app.backend.api.ApiConfig;
import app.backend.api.Environments;
import app.load.response.ResponseState;

import com.brinobex.data.backend.model.AccessToken;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.NoWhenBranchMatchedException;

public final class AuthTokenProvider implements Provider {
  public final EnvironmentModule module;

  public final Provider<ResponseState> environmentProvider;

  public AuthTokenProvider(EnvironmentModule module,
      Provider<ResponseState> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Object get() {
    ResponseState environment = environmentProvider.get();
    AccessToken accessToken;

    if (Objects.equals(environment, ResponseState.LoadedResponse.INSTANCE)) {
      Environments environments = Environments.INSTANCE;
      accessToken = Environments.PUBLIC_ACCESS_TOKEN;
    } else {
      // Any other ResponseState, null included, since Objects.equals(null, INSTANCE) is false,
      // ends in NoWhenBranchMatchedException, so a new state needs its own branch here.
      if (!Objects.equals(environment, ResponseState.EmptyResponse.INSTANCE)) {
        throw new NoWhenBranchMatchedException();
      }
      ApiConfig apiConfig = ApiConfig.INSTANCE;
      accessToken = ApiConfig.PUBLIC_BASIC_TOKEN;
    }

    // Fails here with this message if the chosen constant is null when the call runs.
    Objects.requireNonNull(accessToken, "Cannot return null from a non-@Nullable @Provides method");
    return accessToken;
  }
}
