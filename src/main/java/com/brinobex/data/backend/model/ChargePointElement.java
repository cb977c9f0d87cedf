/*
 * Record of one charge point with an id, coordinates, an address and a status string.
 * StatusBackend lists the status strings and, being source-retained, is not visible at runtime.
 */
package com.brinobex.data.backend.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChargePointElement {

  public int id;

  public Coordinates coordinates;

  public String address;

  public String status;

  /**
   * Charge point statuses.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface StatusBackend {

    String AVAILABLE = "available";

    String OCCUPIED = "occupied";

    String UNAVAILABLE = "unavailable";

    String UNKNOWN = "unknown";

  }
}
