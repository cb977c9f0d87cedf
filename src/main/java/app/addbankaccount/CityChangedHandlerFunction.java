/*
 * Wraps a CheckoutViewModel as a Function1 whose invoke casts its argument to String, hands it to
 * setCity on the bound receiver and returns Unit.
 */
package app.addbankaccount;

import app.business.details.CheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CityChangedHandlerFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        ((CheckoutViewModel) this.receiver).setCity(str);
        return Unit.INSTANCE;
    }

    public CityChangedHandlerFunction(CheckoutViewModel viewModel) {
        // Name and signature describe the reference for equality and reflection only; the call
        // path is fixed in invoke.
        super(1, viewModel, CheckoutViewModel.class, "onCityChanged", "onCityChanged(Ljava/lang/String;)V", 0);
    }
}
