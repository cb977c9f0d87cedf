package app.addbankaccount;

import app.business.details.AddPaymentViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NextButtonStateFunction extends FunctionReferenceImpl implements Function1 {
    public NextButtonStateFunction(final AddPaymentViewModel viewModel) {
        // The descriptor (Z)V means one boolean parameter and no return value.
        super(1, viewModel, AddPaymentViewModel.class, "updateNextButtonState", "updateNextButtonState(Z)V", 0);
    }

    @Override
    public Unit invoke(Object p1) {
        ((AddPaymentViewModel) this.receiver).updateNextButtonState(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }
}
