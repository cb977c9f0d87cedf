package app.addbankaccount;

import app.business.details.BicViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NextButtonStateHandler extends FunctionReferenceImpl implements Function1 {
    public NextButtonStateHandler(final BicViewModel viewModel) {
        // The descriptor (Z)V means one boolean parameter and no return value.
        super(1, viewModel, BicViewModel.class, "updateNextButtonState", "updateNextButtonState(Z)V", 0);
    }

    @Override
    public Unit invoke(Object p1) {
        ((BicViewModel) this.receiver).updateNextButtonState(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }
}
