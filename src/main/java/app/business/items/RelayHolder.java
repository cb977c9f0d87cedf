/*
 * Wraps one PublishRelay and exposes that same object again, typed as an Observable, for
 * subscribers.
 */
package app.business.items;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

public final class RelayHolder {

  public final PublishRelay<Object> relay;

  public final Observable<Object> observable;

  public RelayHolder() {
    this.relay = PublishRelay.create();
    this.observable = relay;
  }
}
