/*
 * Nested records of a route response: a status, and routes made of legs, each leg with a distance
 * in a double and steps that each hold a polyline's points string.
 */
package com.brinobex.data.backend.model;

public class DirectionBackendEntity {

  /**
   * Holds "OK", the value to compare status against.
   */
  public static final String STATUS_OK = "OK";

  public String status;

  public Route[] routes;

  public static class Route {
    public String summary;
    public Leg[] legs;
    public String copyrights;
  }

  public static class Leg {
    public Distance distance;
    public Step[] steps;
  }

  public static class Step {
    public Polyline polyline;
  }

  public static class Polyline {
    public String points;
  }

  public static class Distance {
    public double value;
  }
}
