/*
 * Accepts login events through subscribe and exposes statuses as an Observable.
 */
package app.charging.callback;

import io.reactivex.Observable;

public interface ChargeStatusSource {
    void subscribe(LoginEvent loginEvent);
    Observable<ChargeStatus> statusStream();
}
