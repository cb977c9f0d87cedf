/*
 * Each get() call creates a new CompanyCodeUserRepositoryImpl around a DAO taken fresh from the
 * injected provider.
 */
package app.repository;

import app.charging.dao.CompanyCodeUserDao;

import javax.inject.Provider;

public final class StateRepositoryFactory implements Provider {
  public final Provider<CompanyCodeUserDao> provider;

  public StateRepositoryFactory(Provider<CompanyCodeUserDao> provider) {
    this.provider = provider;
  }

  @Override 
  public Object get() {
    return new CompanyCodeUserRepositoryImpl(this.provider.get());
  }
}
