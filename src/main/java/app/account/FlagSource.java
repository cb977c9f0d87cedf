/*
 * Contract for a source that streams Boolean values as an Observable.
 */
package app.account;

import io.reactivex.Observable;

public interface FlagSource {
    Observable<Boolean> stream();
}
