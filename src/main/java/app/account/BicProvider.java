/*
 * Contract that turns an IBAN string into a single BicLookup result.
 */
package app.account;

import app.charging.session.BicLookup;

import io.reactivex.Single;

public interface BicProvider {
  Single<BicLookup> getBic(String iban);
}
