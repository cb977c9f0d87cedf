/*
 * Adapts a one-argument callback to the customer-details view model: each call casts its argument
 * to String, hands it to setPostalCode on the bound receiver and returns Unit.
 */
package app.addbankaccount;

import app.business.details.CustomerDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PostalCodeChangeHandler extends FunctionReferenceImpl implements Function1 {
    public PostalCodeChangeHandler(CustomerDetailsViewModel customerDetailsViewModel) {
        super(1, customerDetailsViewModel, CustomerDetailsViewModel.class, "onPostalCodeChanged", "onPostalCodeChanged(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        ((CustomerDetailsViewModel) this.receiver).setPostalCode(str);
        return Unit.INSTANCE;
    }
}
