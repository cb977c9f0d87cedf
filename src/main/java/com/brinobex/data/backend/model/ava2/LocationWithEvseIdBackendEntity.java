/*
 * Pairs an EVSE id with its location, which sits nested inside an _embedded wrapper object.
 */
package com.brinobex.data.backend.model.ava2;

public class LocationWithEvseIdBackendEntity {

  public String evseId;

  public Embedded _embedded;

  public static class Embedded {
    public LocationBackendEntity location;
  }

}
