/*
 * Contract that streams ChargePointState values for a pair of long arguments.
 */
package app.account;

import app.charging.session.ChargePointState;
import io.reactivex.Observable;

public interface RangeSource {
    Observable<ChargePointState> stream(long first, long second);
}
