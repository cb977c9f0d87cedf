/*
 * Builds an OkHttpClient with certificate pinning, a TokenManager used as both interceptor and
 * authenticator, and a logging interceptor. Each get() takes all three from their providers,
 * starts from a builder taken from its provider, and returns a newly built client.
 */
package app.di.factory;

import app.network.auth.TokenManager;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class LoggingHttpClientProvider implements Provider {
  public final HttpModule module;

  public final Provider<OkHttpClient.Builder> builderProvider;

  public final Provider<Interceptor> loggingProvider;

  public final Provider<TokenManager> authProvider;

  public final Provider<CertificatePinner> pinnerProvider;

  public LoggingHttpClientProvider(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<Interceptor> loggingProvider,
      Provider<TokenManager> authProvider, Provider<CertificatePinner> pinnerProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.loggingProvider = loggingProvider;
    this.authProvider = authProvider;
    this.pinnerProvider = pinnerProvider;
  }

  @Override
  public Object get() {
    Interceptor logging = loggingProvider.get();
    TokenManager auth = authProvider.get();
    // OkHttp calls application interceptors in the order added, so logging sees requests after the
    // token manager has run; as authenticator, the token manager is also consulted when a response
    // asks for authentication.
    CertificatePinner certificatePinner = pinnerProvider.get();
    return builderProvider.get()
        .certificatePinner(certificatePinner)
        .addInterceptor(auth)
        .authenticator(auth)
        .addInterceptor(logging)
        .build();
  }
}
