/*
 * Adapts a one-argument callback to the customer-details view model: the constructor's receiver is
 * kept by the Kotlin function-reference base, and each call casts its argument to String, hands it
 * to setAddress and returns Unit.
 */
package app.addbankaccount;

import app.business.details.CustomerDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AddressChangeHandler extends FunctionReferenceImpl implements Function1 {
    public AddressChangeHandler(CustomerDetailsViewModel customerDetailsViewModel) {
        super(1, customerDetailsViewModel, CustomerDetailsViewModel.class, "onAddressChanged", "onAddressChanged(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        ((CustomerDetailsViewModel) this.receiver).setAddress(str);
        return Unit.INSTANCE;
    }
}
