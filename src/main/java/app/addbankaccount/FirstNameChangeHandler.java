/*
 * Bound to a checkout view model, each invocation casts its single argument to String, stores it
 * as the first name through setFirstName, and returns Unit as the Kotlin function type requires.
 */
package app.addbankaccount;

import app.business.details.CheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FirstNameChangeHandler extends FunctionReferenceImpl implements Function1 {
    public FirstNameChangeHandler(CheckoutViewModel checkoutViewModel) {
        super(1, checkoutViewModel, CheckoutViewModel.class, "onFirstNameChanged", "onFirstNameChanged(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        ((CheckoutViewModel) this.receiver).setFirstName(str);
        return Unit.INSTANCE;
    }
}
