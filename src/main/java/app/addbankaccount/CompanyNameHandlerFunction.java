/*
 * Wraps a CheckoutViewModel as a Function1 whose invoke casts its argument to String, forwards it
 * to setCompanyName on the bound receiver and returns Unit.
 */
package app.addbankaccount;

import app.business.details.CheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CompanyNameHandlerFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        ((CheckoutViewModel) this.receiver).setCompanyName(str);
        return Unit.INSTANCE;
    }

    public CompanyNameHandlerFunction(CheckoutViewModel viewModel) {
        // Name and signature serve the reference's equality and reflection; they do not choose the
        // method invoke calls.
        super(1, viewModel, CheckoutViewModel.class, "onCompanyNameChanged", "onCompanyNameChanged(Ljava/lang/String;)V", 0);
    }
}
