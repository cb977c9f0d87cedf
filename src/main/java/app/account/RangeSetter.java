/*
 * Contract that accepts new RangeValues and returns nothing.
 */
package app.account;

import app.charging.session.RangeValues;

public interface RangeSetter {
  void setRange(RangeValues rangeValues);
}
