// Stand-in for the listener of com.crystal:crystalrangeseekbar, which no registry here serves.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
