/*
 * A stateless list row whose only behavior is reporting its layout resource id.
 */
package app.business.items;

import app.ui.sections.Measurable;
import com.brinobex.businessapp.R;

public final class ClearFilterItem implements Measurable {
    @Override
    public int getHeight() {
        return R.layout.item_session_history_filters_clear_filter;
    }
}
