/*
 * Contract that produces one Route for a given Coordinate.
 */
package app.account;

import app.charging.session.Coordinate;
import app.charging.session.Route;

import io.reactivex.Single;

public interface GetRoute {
  Single<Route> route(Coordinate coordinate);
}
