/*
 * Contract for a source that streams RangeValues as an Observable.
 */
package app.account;

import app.charging.session.RangeValues;
import io.reactivex.Observable;

public interface CustomerDetailsStream {
    Observable<RangeValues> stream();
}
