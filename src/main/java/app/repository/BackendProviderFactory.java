/*
 * Injection provider that builds a new ChargeTokenOrderRepositoryImpl on every get call, using the
 * dao that the wrapped provider returns at that moment.
 */
package app.repository;

import app.charging.dao.TokenOrderedDao;

import javax.inject.Provider;

public final class BackendProviderFactory implements Provider {
  public BackendProviderFactory(Provider<TokenOrderedDao> backendProvider) {
    this.backendProvider = backendProvider;
  }

  @Override
  public Object get() {
    return new ChargeTokenOrderRepositoryImpl(backendProvider.get());
  }

  public final Provider<TokenOrderedDao> backendProvider;
}
