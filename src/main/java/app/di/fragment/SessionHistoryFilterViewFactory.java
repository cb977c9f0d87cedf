/*
 * Supplies a SessionHistoryFilterViewImpl by calling implProvider on every get, with the
 * SessionHistoryFilterModule held as module alongside it. Whatever implProvider returns, null
 * included, is passed on unchanged, unlike the providers that wrap results in requireNonNull.
 */
package app.di.fragment;

import app.charging.ui.SessionHistoryFilterViewImpl;

import javax.inject.Provider;

public final class SessionHistoryFilterViewFactory implements Provider<SessionHistoryFilterViewImpl> {
  public final SessionHistoryFilterModule module;

  public final javax.inject.Provider<SessionHistoryFilterViewImpl> implProvider;

  public SessionHistoryFilterViewFactory(SessionHistoryFilterModule module,
      javax.inject.Provider<SessionHistoryFilterViewImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SessionHistoryFilterViewImpl get() {
    // The module binds the implementation as it is.
    return implProvider.get();
  }
}
