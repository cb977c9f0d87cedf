/*
 * Provider that builds a new LocationView on each get(), asking each of its five providers for one
 * value per call.
 */
package app.charging.ui;

import com.brinobex.presentation.mobile.widget.ListLayout;

import app.booking.support.AddressFormatter;
import app.charging.tariff.ConnectorStatusMapper;
import app.ui.adapter.ChargePointDetailsAdapter;

public final class ListPresenterFactory implements w1.a.a {
    /**
     * Supplies the AddressFormatter, passed third.
     */
    public final w1.a.a<AddressFormatter> mapProvider;
    /**
     * Supplies the SavedStateHolder, passed second.
     */
    public final w1.a.a<SavedStateHolder> sessionPresenterProvider;
    /**
     * Supplies the ConnectorStatusMapper, passed fourth.
     */
    public final w1.a.a<ConnectorStatusMapper> stateProvider;
    public final w1.a.a<ListLayout> listProvider;
    public final w1.a.a<ChargePointDetailsAdapter> adapterProvider;

    public ListPresenterFactory(w1.a.a<ListLayout> listProvider, w1.a.a<SavedStateHolder> sessionPresenterProvider, w1.a.a<AddressFormatter> mapProvider, w1.a.a<ConnectorStatusMapper> stateProvider, w1.a.a<ChargePointDetailsAdapter> adapterProvider) {
        this.listProvider = listProvider;
        this.sessionPresenterProvider = sessionPresenterProvider;
        this.mapProvider = mapProvider;
        this.stateProvider = stateProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the constructor's parameter order (list, holder, formatter, mapper,
        // adapter), not the field declaration order.
        return new LocationView(this.listProvider.get(), this.sessionPresenterProvider.get(), this.mapProvider.get(), this.stateProvider.get(), this.adapterProvider.get());
    }
}
