/*
 * Immutable response holding the model string reported when a charge point is activated.
 */
package com.brinobex.data.backend.response;

public final class ChargePointActivationResponse {
  private final String model;

  public ChargePointActivationResponse(String model) {
    this.model = model;
  }

  public final String getModel() {
    return this.model;
  }
}
