/*
 * A list row for one BackendProvider with four flags, drawn with the same layout resource as
 * ChargeTokenListItem but with no divider rules of its own.
 */
package app.business.items;

import app.charging.session.BackendProvider;
import com.brinobex.businessapp.R;
import x1.m.b.i;

public final class ChargeTokenProviderItem extends FirstLineItem {
    public final boolean active;
    public final boolean verified;
    public final BackendProvider provider;
    public final boolean pinned;
    public final boolean locked;

    /**
     * The flags arrive as active, pinned, locked, verified, which differs from the field order, so
     * callers must pass them in this order; subtitle and icon go to the superclass without the i.d
     * calls applied to firstLine and providerForApp.
     */
    public ChargeTokenProviderItem(String firstLine, String subtitle, Integer icon, BackendProvider providerForApp, boolean active, boolean pinned, boolean locked, boolean verified) {
        super(firstLine, subtitle, icon);
        i.d(firstLine, "firstLine");
        i.d(providerForApp, "providerForApp");
        this.provider = providerForApp;
        this.active = active;
        this.pinned = pinned;
        this.locked = locked;
        this.verified = verified;
    }

    @Override
    public int getHeight() {
        return R.layout.item_charge_token_list;
    }
}
