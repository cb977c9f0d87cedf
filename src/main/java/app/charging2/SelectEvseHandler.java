/*
 * Handles a click on one EVSE radio item by passing that item to StartSessionPresenter.selectEvse,
 * along with the presenter and list view held by the EvseItemsMapper that built it.
 */
package app.charging2;

import app.booking.support.ConnectorIconMapper;
import app.charging.items.RadioButtonItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectEvseHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final RadioButtonItem item;
    public final EvseItemsMapper mapper;

    @Override
    public Unit invoke(Unit o) {
        x1.m.b.i.d((Unit) o, "it");
        EvseItemsMapper mapper = this.mapper;
        // selectEvse is static and takes the presenter as its first argument.
        StartSessionPresenter.selectEvse(mapper.presenter, mapper.view, item);
        return Unit.INSTANCE;
    }

    public SelectEvseHandler(RadioButtonItem item, EvseItemsMapper mapper, ConnectorIconMapper iconMapper) {
        super(1);
        this.item = item;
        this.mapper = mapper;
    }
}
