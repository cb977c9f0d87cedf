package app.addbankaccount;

import app.business.details.CheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to CheckoutViewModel.onPostalCodeChanged; each postal code edit reaches the
 * captured view model.
 */
public final class PostalCodeChangedFunction extends FunctionReferenceImpl implements Function1 {
    public final Unit invoke(String str) {
        ((CheckoutViewModel) this.receiver).onPostalCodeChanged(str);
        return Unit.INSTANCE;
    }

    public PostalCodeChangedFunction(CheckoutViewModel viewModel) {
        super(1, viewModel, CheckoutViewModel.class, "onPostalCodeChanged", "onPostalCodeChanged(Ljava/lang/String;)V", 0);
    }
}
