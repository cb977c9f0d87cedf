/*
 * Stateless row reporting the item_progress layout through getHeight.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

public final class ProgressItem implements Measurable {
    @Override
    public int getHeight() {
        return R.layout.item_progress;
    }
}
