/*
 * Bound to a checkout view model, each call casts its argument to String, passes it to setLastName
 * and returns Unit, so it can serve as a one-argument text callback.
 */
package app.addbankaccount;

import app.business.details.CheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LastNameChangeHandler extends FunctionReferenceImpl implements Function1 {
    public LastNameChangeHandler(CheckoutViewModel checkoutViewModel) {
        super(1, checkoutViewModel, CheckoutViewModel.class, "onLastNameChanged", "onLastNameChanged(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        ((CheckoutViewModel) this.receiver).setLastName(str);
        return Unit.INSTANCE;
    }
}
