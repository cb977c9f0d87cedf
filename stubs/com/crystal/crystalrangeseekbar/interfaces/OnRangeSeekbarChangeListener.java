// Stand-in for the listener of the crystalrangeseekbar library (not served): told the selected
// range whenever it changes.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
