/*
 * Builds an OkHttpClient whose only added interceptor is a TokenHeaderInterceptor over the
 * HeadersTokens from its provider; this method sets no pinner or logging interceptor itself. Each
 * get() returns a newly built client that holds the tokens object read at that call.
 */
package app.di.factory;

import app.backend.api.HeadersTokens;
import app.network.auth.TokenHeaderInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Provider {
  public final HttpModule module;

  public final Provider<OkHttpClient.Builder> builderProvider;

  public final Provider<HeadersTokens> tokensProvider;

  public OkHttpClientProvider(HttpModule module, Provider<OkHttpClient.Builder> builderProvider,
      Provider<HeadersTokens> tokensProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.tokensProvider = tokensProvider;
  }

  @Override
  public Object get() {
    HeadersTokens tokens = tokensProvider.get();
    // The tokens are read before the builder is fetched, so a failing tokens provider stops the
    // build before a builder is taken.
    return builderProvider.get()
        .addInterceptor(new TokenHeaderInterceptor(tokens))
        .build();
  }
}
