/*
 * A card row wrapping one DateRangeFilter.Present, with the same layout-and-divider setup as
 * ChargeCardTitleItem: a Divider2.NoPadding leading divider and no trailing divider.
 */
package app.business.items;

import app.charging.items.DateRangeFilter;
import app.ui.sections.DecorationProvider;
import app.ui.sections.Divider2;
import app.ui.sections.Measurable;
import com.brinobex.businessapp.R;
import x1.m.b.i;

public final class TimeFrameCardItem implements Measurable, DecorationProvider {
    /**
     * Mutable, so it can be replaced later; only the constructor's argument goes through i.d, not
     * values assigned afterwards.
     */
    public DateRangeFilter.Present timeFrameItem;

    public TimeFrameCardItem(DateRangeFilter.Present sessionHistoryFilterTimeFrameItem) {
        i.d(sessionHistoryFilterTimeFrameItem, "sessionHistoryFilterTimeFrameItem");
        this.timeFrameItem = sessionHistoryFilterTimeFrameItem;
    }

    @Override
    public int getHeight() {
        return R.layout.item_session_history_filters_timeframe_card;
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
