/*
 * Passes on the OkHttpClient.Builder from the wrapped provider after a null check. Whether callers
 * share one builder depends on that provider.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpClientBuilderProvider implements Provider {
  public final Provider<OkHttpClient.Builder> builderProvider;

  public HttpClientBuilderProvider(Provider<OkHttpClient.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Object get() {
    OkHttpClient.Builder builder = builderProvider.get();
    // A null builder fails here with this message.
    Objects.requireNonNull(builder, "Cannot return null from a non-@Nullable @Provides method");
    return builder;
  }
}
