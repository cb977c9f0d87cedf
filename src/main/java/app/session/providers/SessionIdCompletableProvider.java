/*
 * Turns the session-id stream of a SessionIdCompletable into a Completable. Each id is
 * switch-mapped through a PushedSessionSwitch bound to that same object, and every resulting
 * element is then discarded.
 */
package app.session.providers;

import app.session.PushedSessionSwitch;
import app.session.SessionIdCompletable;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SessionIdCompletableProvider implements Provider {

  public final Provider<SessionIdCompletable> provider;

  public SessionIdCompletableProvider(Provider<SessionIdCompletable> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    SessionIdCompletable sessionIdCompletable = this.provider.get();
    // switchMap disposes the inner stream of the previous id as soon as a new id arrives, so only
    // the work for the latest id stays active.
    Observable observableSwitchMap = sessionIdCompletable.sessionIdStream.switchMap(new PushedSessionSwitch<>(sessionIdCompletable));
    // Drops every emitted element and completes with the source stream
    io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable completable = new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<>(observableSwitchMap);
    return completable;
  }
}
