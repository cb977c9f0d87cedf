package app.account;

import app.charging.session.Coordinate;
import app.charging.session.Route;

import v1.c.x;

/**
 * Produces one route to the given coordinate.
 */
public interface GetRoute {
  x<Route> route(Coordinate coordinate);
}
