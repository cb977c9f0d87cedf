/*
 * Looks up a charge card by printed number, emitting LookupResult values.
 */
package app.chargecard;

import app.charging.session.LookupResult;

import io.reactivex.Observable;

public interface ChargeCardLookup {
    Observable<LookupResult> lookupByPrintedNumber(String str);
}
