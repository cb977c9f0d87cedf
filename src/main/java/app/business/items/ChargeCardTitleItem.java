/*
 * A stateless list row that reports its layout resource and the dividers to draw before and after
 * it.
 */
package app.business.items;

import app.ui.sections.DecorationProvider;
import app.ui.sections.Divider2;
import app.ui.sections.Measurable;
import com.brinobex.businessapp.R;

public final class ChargeCardTitleItem implements Measurable, DecorationProvider {
    @Override
    public int getHeight() {
        // The value returned is a layout resource id, not a pixel height.
        return R.layout.item_session_history_filters_charge_card_title;
    }

    @Override
    public Divider2 getLeadingDivider() {
        return Divider2.NoPadding.Instance;
    }

    @Override
    public Divider2 getTrailingDivider() {
        return Divider2.NoDivider.Instance;
    }
}
