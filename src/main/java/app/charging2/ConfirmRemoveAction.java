/*
 * Callback that receives a yes/no answer. On true, it asks the presenter held by the mapper to
 * select the EVSE for the stored radio-button item, using the mapper's view; on false, it does
 * nothing.
 */
package app.charging2;

import app.booking.support.ConnectorIconMapper;
import app.charging.items.RadioButtonItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfirmRemoveAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final RadioButtonItem item;
    public final EvseItemsMapper mapper;

    @Override
    public Unit invoke(Boolean confirmed) {
        // Unboxing means a null answer throws NullPointerException before any selection happens.
        if (confirmed) {
            EvseItemsMapper mapper = this.mapper;
            StartSessionPresenter.selectEvse(mapper.presenter, mapper.view, this.item);
        }
        return Unit.INSTANCE;
    }

    public ConfirmRemoveAction(RadioButtonItem item, EvseItemsMapper mapper, ConnectorIconMapper transformer) {
        super(1);
        this.item = item;
        this.mapper = mapper;
    }
}
