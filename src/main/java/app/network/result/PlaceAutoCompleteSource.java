package app.network.result;

import app.charging.session.Coordinate;

import v1.c.x;

public interface PlaceAutoCompleteSource {

   /**
    * autocomplete results for the query text, with a location given alongside
    */
   x<RequestResult> autocomplete(String query, Coordinate location);
}
