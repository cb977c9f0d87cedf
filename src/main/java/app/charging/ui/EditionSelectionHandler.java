/*
 * Gives a list of edition items single-choice behaviour: invoking it unchecks every item in
 * viewModel.editionViews except the one at index, then pushes this item's Edition to
 * viewModel.selectionRelay. The checked argument is ignored, so an uncheck call does the same, and
 * the item at index itself is never touched.
 */
package app.charging.ui;

import app.charging.items.RadioButtonItem;
import app.charging.session.Edition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditionSelectionHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final CheckableViewModel viewModel;
    public final int index;
    public final Edition editionState;

    public EditionSelectionHandler(CheckableViewModel viewModel, int index, Edition editionState) {
        super(1);
        this.viewModel = viewModel;
        this.index = index;
        this.editionState = editionState;
    }

    @Override
    public Unit invoke(Boolean checked) {
        int i = 0;
        for (int count = viewModel.editionViews.size(); i < count; ++i) {
            Object obj = viewModel.editionViews.get(i);
            RadioButtonItem editionVm = (RadioButtonItem) obj;
            if (i != index) {
                editionVm.setChecked(false);
            }
        }
        viewModel.selectionRelay.accept(editionState);
        return Unit.INSTANCE;
    }
}
