/*
 * Provider that builds a new SessionDetailViewHolder on each get(), drawing one value from each of
 * five providers in constructor order.
 */
package app.charging.ui;

import com.brinobex.presentation.mobile.widget.v2.ListView;

import app.booking.support.DurationFormatter;
import app.booking.support.EnergyFormatter;
import app.charging.tariff.ChargeCardItemMapper;
import app.main.ui.common.statusbar.StatusBarView;

public final class ListViewFactory implements w1.a.a {
    public final w1.a.a<ListView> listProvider;
    /**
     * Supplies the DurationFormatter, passed fourth.
     */
    public final w1.a.a<DurationFormatter> dataProvider;
    /**
     * Supplies the EnergyFormatter, passed last.
     */
    public final w1.a.a<EnergyFormatter> locationProvider;
    /**
     * Supplies the StatusBarView, passed second.
     */
    public final w1.a.a<StatusBarView> mapProvider;
    /**
     * Supplies the ChargeCardItemMapper, passed third.
     */
    public final w1.a.a<ChargeCardItemMapper> trackerProvider;

    public ListViewFactory(w1.a.a<ListView> listProvider, w1.a.a<StatusBarView> mapProvider, w1.a.a<ChargeCardItemMapper> trackerProvider, w1.a.a<DurationFormatter> dataProvider, w1.a.a<EnergyFormatter> locationProvider) {
        this.listProvider = listProvider;
        this.mapProvider = mapProvider;
        this.trackerProvider = trackerProvider;
        this.dataProvider = dataProvider;
        this.locationProvider = locationProvider;
    }

    @Override
    public Object get() {
        return new SessionDetailViewHolder(this.listProvider.get(), this.mapProvider.get(), this.trackerProvider.get(), this.dataProvider.get(), this.locationProvider.get());
    }
}
