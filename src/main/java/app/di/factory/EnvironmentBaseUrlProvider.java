/*
 * Picks the service BaseUrl from constant endpoints for the environment state, without going
 * through the module. It first selects a PlainEndpoint and then returns that endpoint's url.
 */
package app.di.factory;

import app.backend.api.ApiConfig;
import app.backend.api.Environments;
import app.backend.api.PlainEndpoint;
import app.load.response.ResponseState;

import com.brinobex.data.backend.model.BaseUrl;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.NoWhenBranchMatchedException;

public final class EnvironmentBaseUrlProvider implements Provider {
  public final EnvironmentModule module;

  public final Provider<ResponseState> environmentProvider;

  public EnvironmentBaseUrlProvider(EnvironmentModule module,
      Provider<ResponseState> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Object get() {
    ResponseState environment = environmentProvider.get();
    PlainEndpoint endpoint;

    // LoadedResponse maps to Environments.TEST_SERVICE_ENDPOINT and EmptyResponse maps to
    // ApiConfig.SERVICE_ENDPOINT; anything else, null included, throws
    // NoWhenBranchMatchedException.
    if (Objects.equals(environment, ResponseState.LoadedResponse.INSTANCE)) {
      Environments environments = Environments.INSTANCE;
      endpoint = Environments.TEST_SERVICE_ENDPOINT;
    } else {
      if (!Objects.equals(environment, ResponseState.EmptyResponse.INSTANCE)) {
        throw new NoWhenBranchMatchedException();
      }
      ApiConfig apiConfig = ApiConfig.INSTANCE;
      endpoint = ApiConfig.SERVICE_ENDPOINT;
    }

    BaseUrl url = endpoint.url;
    // A null url on the chosen endpoint fails here with this message instead of reaching the
    // injection site.
    Objects.requireNonNull(url, "Cannot return null from a non-@Nullable @Provides method");
    return url;
  }
}
