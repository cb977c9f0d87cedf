/*
 * Builds an OkHttpClient that sends a fixed AccessToken through a BearerTokenInterceptor. Each
 * get() takes the logging interceptor, the token and the pinner from their providers, wraps the
 * token in a new interceptor, and returns a newly built client. The token is captured once per
 * client, at build time.
 */
package app.di.factory;

import app.network.auth.BearerTokenInterceptor;

import com.brinobex.data.backend.model.AccessToken;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class AuthenticatedHttpClientProvider implements Provider {
  public final HttpModule module;

  public final Provider<OkHttpClient.Builder> builderProvider;

  public final Provider<Interceptor> loggingProvider;

  public final Provider<AccessToken> tokenProvider;

  public final Provider<CertificatePinner> pinnerProvider;

  public AuthenticatedHttpClientProvider(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<Interceptor> loggingProvider,
      Provider<AccessToken> tokenProvider, Provider<CertificatePinner> pinnerProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.loggingProvider = loggingProvider;
    this.tokenProvider = tokenProvider;
    this.pinnerProvider = pinnerProvider;
  }

  @Override
  public Object get() {
    Interceptor logging = loggingProvider.get();
    AccessToken token = tokenProvider.get();
    CertificatePinner certificatePinner = pinnerProvider.get();
    // The bearer interceptor is added before logging, and OkHttp calls application interceptors in
    // that order, so the logged request is the one left after the bearer interceptor has run.
    return builderProvider.get()
        .certificatePinner(certificatePinner)
        .addInterceptor(new BearerTokenInterceptor(token))
        .addInterceptor(logging)
        .build();
  }
}
