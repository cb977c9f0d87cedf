/*
 * Works as a Kotlin one-argument function, so it fits wherever a (CardSelection) -> Unit is
 * expected; super(1) declares that arity. On every model it first binds the model and then passes
 * Disabled to showReports. Each state therefore leaves the view bound and reset the same way.
 */
package app.charging2;

import app.charging.Refreshable;
import app.charging.model.CardSelection;
import app.charging.model.ChargeCardBase;
import app.presentation.DialogView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binds each card list state to the view and ends the loading indicator shown at attach.
 */
public final class ChargeCardSelectHandler extends Lambda<Unit> implements Function1<CardSelection, Unit> {
    public final ChargeCardPresenter presenter;
    public final DialogView2 view;
    public final Refreshable router;

    public ChargeCardSelectHandler(ChargeCardPresenter presenter, DialogView2 view, Refreshable router) {
        super(1);
        this.presenter = presenter;
        this.view = view;
        this.router = router;
    }

    @Override
    public Unit invoke(CardSelection model) {
        this.view.bindModel(model);
        this.view.showReports(ChargeCardBase.Disabled.INSTANCE);
        return Unit.INSTANCE;
    }
}
