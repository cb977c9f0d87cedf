/*
 * Creates a new UrlInterceptor around the BaseUrl that its provider returns at call time, so each
 * get() yields a separate interceptor.
 */
package app.di.factory;

import app.backend.api.endpoint.UrlInterceptor;

import com.brinobex.data.backend.model.BaseUrl;

import javax.inject.Provider;

public final class UrlInterceptorProvider implements Provider {
  public final Provider<BaseUrl> urlProvider;

  public UrlInterceptorProvider(Provider<BaseUrl> urlProvider) {
    this.urlProvider = urlProvider;
  }

  @Override
  public Object get() {
    BaseUrl url = urlProvider.get();
    return new UrlInterceptor(url);
  }
}
