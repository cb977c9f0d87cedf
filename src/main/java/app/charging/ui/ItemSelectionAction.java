/*
 * Bound to one Model and one VehicleListViewImpl: invoking it ignores the Unit argument and pushes
 * the captured model into the presenter's modelRelay, then returns Unit.
 */
package app.charging.ui;

import app.charging.session.Model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class ItemSelectionAction extends Lambda<Unit> implements Function1<Unit, Unit> {

    public final VehicleListViewImpl presenter;

    public final Model item;

    @Override
    public Unit invoke(Unit object) {
        i.d((Unit) object, "it");
        presenter.modelRelay.accept(item);
        return Unit.INSTANCE;
    }

    public ItemSelectionAction(VehicleListViewImpl modelsPresenter, Model model) {
        super(1);
        this.presenter = modelsPresenter;
        this.item = model;
    }

}
