/*
 * Validates a credit card form by taking six latest inputs in a fixed order (name, number, CVV,
 * expiry month, expiry year, terms acceptance), checking each is non-null, and asking the owning
 * fragment's view model whether the form is valid. The view model's result is returned unchanged.
 */
package app.addbankaccount;

import io.reactivex.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

public final class CardFormValidator<T1, T2, T3, T4, T5, T6, R> implements Function6 {

    @Override
    public Object apply(Object t1, Object t2, Object t3, Object t4, Object t5, Object t6) {
        // The casts depend on the stream order: the first five must be Strings and the sixth a
        // Boolean, or a ClassCastException is thrown.
        String creditCardName = (String) t1;
        String creditCardNumber = (String) t2;
        String cvv = (String) t3;
        String expiryMonth = (String) t4;
        String expiryYear = (String) t5;
        Boolean acceptTerms = (Boolean) t6;
        Intrinsics.checkNotNullParameter(creditCardName, "creditCardName");
        Intrinsics.checkNotNullParameter(creditCardNumber, "creditCardNumber");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(expiryMonth, "expiryMonth");
        Intrinsics.checkNotNullParameter(expiryYear, "expiryYear");
        Intrinsics.checkNotNullParameter(acceptTerms, "acceptTerms");
        // acceptTerms is unboxed here, which is safe only because the null check above has passed.
        return AddCreditCardDetailsFragment.getViewModel(this.owner).isFormValid(creditCardName, creditCardNumber, cvv, expiryMonth, expiryYear, acceptTerms.booleanValue());
    }

    public CardFormValidator(AddCreditCardDetailsFragment owner) {
        this.owner = owner;
    }

    public final AddCreditCardDetailsFragment owner;
}
