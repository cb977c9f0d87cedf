/*
 * Supplies the HeadersTokens for the environment state. get() reads a ResponseState, passes it to
 * the module's mapToPrimaryConfig, and returns that config's headersTokens.
 */
package app.di.factory;

import app.backend.api.HeadersTokens;
import app.load.response.ResponseState;

import java.util.Objects;

import javax.inject.Provider;

public final class TokensProvider implements Provider {
  public final EnvironmentModule module;

  public final Provider<ResponseState> environmentProvider;

  public TokensProvider(EnvironmentModule module,
      Provider<ResponseState> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Object get() {
    ResponseState environment = environmentProvider.get();
    HeadersTokens tokens = module.mapToPrimaryConfig(environment).headersTokens;
    // Null tokens fail fast here with this message instead of being injected.
    Objects.requireNonNull(tokens, "Cannot return null from a non-@Nullable @Provides method");
    return tokens;
  }
}
