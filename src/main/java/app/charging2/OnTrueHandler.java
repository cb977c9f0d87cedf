/*
 * A checked-change callback for one radio row. It keeps the row and the ChargeTokenMapper2, and
 * passes the mapper's presenter and request, together with the row, to
 * StartSessionPresenter.selectChargeCard.
 */
package app.charging2;

import app.charging.items.RadioButtonItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Selects the charge card of its row once the row reports itself checked; unchecking does nothing.
 */
public final class OnTrueHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final RadioButtonItem item;
    public final ChargeTokenMapper2 mapper;

    @Override
    public Unit invoke(Boolean checked) {
        // Only true selects. A false returns Unit without any call, so unchecking never clears a
        // selection.
        if (checked) {
            StartSessionPresenter.selectChargeCard(this.mapper.presenter, this.mapper.request, this.item);
        }
        return Unit.INSTANCE;
    }

    public OnTrueHandler(RadioButtonItem item, ChargeTokenMapper2 mapper) {
        super(1);
        this.item = item;
        this.mapper = mapper;
    }
}
