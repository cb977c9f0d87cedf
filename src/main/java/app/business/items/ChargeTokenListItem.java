/*
 * A list row for one ChargerState.Present card, built on FirstLineItem's text and icon, that
 * reports its layout and lets the caller choose the divider drawn above it.
 */
package app.business.items;

import app.charging.session.ChargerState;
import app.ui.sections.DecorationProvider;
import app.ui.sections.Divider2;
import com.brinobex.businessapp.R;
import x1.m.b.i;

public final class ChargeTokenListItem extends FirstLineItem implements DecorationProvider {
    public final Divider2 topDivider;
    public final boolean highlighted;
    public final ChargerState.Present card;
    /**
     * Not final, so the enabled state can change after construction, while the other fields stay
     * fixed.
     */
    public boolean enabled;

    public ChargeTokenListItem(String firstLine, String subtitle, Integer icon, Divider2 topDivider, boolean enabled, boolean highlighted, ChargerState.Present card) {
        super(firstLine, subtitle, icon);
        i.d(firstLine, "firstLine");
        i.d(topDivider, "topDivider");
        i.d(card, "card");
        this.topDivider = topDivider;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.card = card;
    }

    @Override
    public int getHeight() {
        return R.layout.item_charge_token_list;
    }

    @Override
    public Divider2 getLeadingDivider() {
        // The leading divider is whatever the constructor was given, while the trailing one is
        // always Divider2.NoDivider.
        return topDivider;
    }

    @Override
    public Divider2 getTrailingDivider() {
        return Divider2.NoDivider.Instance;
    }
}
