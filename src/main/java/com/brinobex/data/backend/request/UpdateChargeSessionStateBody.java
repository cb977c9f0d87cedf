/*
 * Immutable request body that carries only the interest list; the array reference is stored and
 * returned as passed, so callers share it.
 */
package com.brinobex.data.backend.request;

public final class UpdateChargeSessionStateBody {

  private final String[] interests;

  public UpdateChargeSessionStateBody(String[] interests) {
    this.interests = interests;
  }

  public final String[] getInterests() {
    return this.interests;
  }
}
