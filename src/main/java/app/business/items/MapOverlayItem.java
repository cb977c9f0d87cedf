/*
 * Map overlay row carrying an int overlay type, which this class stores without checking its
 * range.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

public final class MapOverlayItem implements Measurable {

    public final int overlayType;

    public MapOverlayItem(int overlayType) {
        this.overlayType = overlayType;
    }

    @Override
    public int getHeight() {
        return R.layout.item_map_overlay;
    }
}
