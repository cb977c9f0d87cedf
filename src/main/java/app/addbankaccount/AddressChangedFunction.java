/*
 * Adapts a CheckoutViewModel into a one-argument Kotlin function: invoke casts the argument to
 * String, passes it to setAddress on the bound receiver and returns Unit.
 */
package app.addbankaccount;

import app.business.details.CheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AddressChangedFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        ((CheckoutViewModel) this.receiver).setAddress(str);
        return Unit.INSTANCE;
    }

    public AddressChangedFunction(CheckoutViewModel viewModel) {
        // Arity one, the bound receiver, owner class, reported name and JVM signature feed the
        // reference's equality and reflection; invoke itself never reads them.
        super(1, viewModel, CheckoutViewModel.class, "onAddressChanged", "onAddressChanged(Ljava/lang/String;)V", 0);
    }
}
