/*
 * Supplies a SessionsView by forwarding each get to the injected provider, with the SessionsModule
 * kept as a field; the result is returned without a null check.
 */
package app.di.fragment;

import app.charging.ui.SessionsView;

import javax.inject.Provider;

public final class SessionsViewFactory implements Provider<SessionsView> {
  public final SessionsModule module;

  public final javax.inject.Provider<SessionsView> provider;

  public SessionsViewFactory(SessionsModule module,
      javax.inject.Provider<SessionsView> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SessionsView get() {
    // The module binds the implementation as it is.
    return provider.get();
  }
}
