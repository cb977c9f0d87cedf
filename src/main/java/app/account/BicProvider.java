package app.account;

import app.charging.session.BicLookup;

import v1.c.x;

/**
 * Looks up the BIC for an IBAN as one single-shot result.
 */
public interface BicProvider {
  x<BicLookup> getBic(String iban);
}
