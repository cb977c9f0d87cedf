package app.charging.ui;

import app.charging.session.Option;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Emits the option together with its new checked state to the
 * selection relay of the view model.
 */
public final class FieldChangeHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    /**
     * Emits the option together with its new checked state to the selection relay.
     */
    public final CheckableViewModel presenter;

    public final Option item;

    @Override
    public Unit invoke(Boolean object) {
        Boolean boolean2 = (Boolean) object;

        this.presenter.selectionRelay
                .accept(new u1.a.a.a<>(this.item, boolean2));

        return Unit.INSTANCE;
    }

    public FieldChangeHandler(CheckableViewModel checkableViewModel, Option option) {
        super(1);
        this.presenter = checkableViewModel;
        this.item = option;
    }

}
