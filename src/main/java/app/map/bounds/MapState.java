/*
 * Holds one RangeValues as the map's state in a final field.
 */
package app.map.bounds;

import app.charging.session.RangeValues;

public class MapState {
  public final RangeValues state;

  public MapState(RangeValues state) {
    this.state = state;
  }
}
