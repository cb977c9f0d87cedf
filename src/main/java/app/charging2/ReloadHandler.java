/*
 * A row-click callback holding the row and the ChargeTokenMapper2. Each call ignores the Unit it
 * receives and selects the row's card.
 */
package app.charging2;

import app.charging.items.RadioButtonItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for one charge card row; selects that card in the presenter.
 */
public final class ReloadHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final RadioButtonItem item;
    public final ChargeTokenMapper2 mapper;

    @Override
    public Unit invoke(Unit unit) {
        // Every call selects, so tapping a row that is already selected calls selectChargeCard
        // again with the mapper's presenter and request.
        StartSessionPresenter.selectChargeCard(this.mapper.presenter, this.mapper.request, this.item);
        return Unit.INSTANCE;
    }

    public ReloadHandler(RadioButtonItem item, ChargeTokenMapper2 mapper) {
        super(1);
        this.item = item;
        this.mapper = mapper;
    }
}
