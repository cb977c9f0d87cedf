/*
 * Resolves a UserDetailsRepository on each get() call and returns the result of invoke() directly,
 * without checking it for null.
 */
package app.session.providers;

import app.session.UserDetailsRepository;

import javax.inject.Provider;

public final class InvokeUserDetailsRepositoryProvider implements Provider {

  public final Provider<UserDetailsRepository> provider;

  public InvokeUserDetailsRepositoryProvider(Provider<UserDetailsRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return this.provider.get().invoke();
  }
}
