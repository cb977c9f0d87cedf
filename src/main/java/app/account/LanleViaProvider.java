/*
 * Contract for a stream that emits only LanleViaResult.Present values.
 */
package app.account;

import app.charging.session.LanleViaResult;

import io.reactivex.Observable;

public interface LanleViaProvider {
  Observable<LanleViaResult.Present> observeLanleVia();
}
