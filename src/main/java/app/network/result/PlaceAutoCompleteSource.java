/*
 * Contract for fetching autocomplete suggestions for a text query near a coordinate, answered by a
 * single RequestResult.
 */
package app.network.result;

import app.charging.session.Coordinate;

import io.reactivex.Single;

public interface PlaceAutoCompleteSource {

   Single<RequestResult> autocomplete(String query, Coordinate location);
}
