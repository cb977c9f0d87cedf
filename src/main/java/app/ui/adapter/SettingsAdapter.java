/*
 * Builds the settings list from six layouts: a settled detail view, a header, a disclaimer, an
 * estimated price setting, a distance unit radio group and a footer. The disclaimer layout and its
 * ChargingSessionHolder factory are the same pair the charge point details adapter registers.
 */
package app.ui.adapter;

import com.brinobex.businessapp.R;

import app.charging.items.DistanceUnitItem;
import app.charging.items.EstimatedPriceSettingsItem;
import app.charging.items.FooterSettingsItem;
import app.ui.holders.ChargingSessionHolder;
import app.ui.holders.SettledDetailHolder;
import app.ui.holders.SingleFieldHolder;

public final class SettingsAdapter extends BaseItemAdapter {
    public SettingsAdapter() {
        viewHolderFactories.put(R.layout
                .settings_view, new SettledDetailHolder.SettledDetailHolderFactory()
        );
        viewHolderFactories.put(R.layout.item_header_3, new SingleFieldHolder.Factory());
        viewHolderFactories.put(R.layout.item_disclaimer, new ChargingSessionHolder.ChargingSessionHolderFactory());
        viewHolderFactories.put(R.layout.footer_settings, new FooterSettingsItem.Factory());
        viewHolderFactories.put(R.layout.estimated_price_settings_view, new EstimatedPriceSettingsItem.Factory());
        viewHolderFactories.put(R.layout.radio_group_settings, new DistanceUnitItem.Factory());
    }
}
