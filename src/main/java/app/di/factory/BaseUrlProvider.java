/*
 * Supplies a BaseUrl chosen by the environment state. get() reads a ResponseState, passes it to
 * the module's mapToPrimaryConfig, and returns the baseUrl of that config.
 */
package app.di.factory;

import app.load.response.ResponseState;

import com.brinobex.data.backend.model.BaseUrl;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseUrlProvider implements Provider {
  public final EnvironmentModule module;

  public final Provider<ResponseState> environmentProvider;

  public BaseUrlProvider(EnvironmentModule module,
      Provider<ResponseState> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Object get() {
    ResponseState environment = environmentProvider.get();
    BaseUrl baseUrl = module.mapToPrimaryConfig(environment).baseUrl;
    // A null baseUrl fails fast here with this message instead of being injected.
    Objects.requireNonNull(baseUrl, "Cannot return null from a non-@Nullable @Provides method");
    return baseUrl;
  }
}
