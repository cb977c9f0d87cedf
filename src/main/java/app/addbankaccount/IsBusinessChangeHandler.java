/*
 * Applies the business-customer toggle to a customer-details view model: the flag is pushed to its
 * stream, and switching to a private customer also resets the company-name and for-attention-of
 * streams to None.
 */
package app.addbankaccount;

import app.business.details.CustomerDetailsViewModel;
import app.optional.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IsBusinessChangeHandler extends FunctionReferenceImpl implements Function1 {
    public IsBusinessChangeHandler(CustomerDetailsViewModel customerDetailsViewModel) {
        super(1, customerDetailsViewModel, CustomerDetailsViewModel.class, "setIsBusiness", "setIsBusiness(Z)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing makes a null argument throw NullPointerException here, before any stream is
        // touched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CustomerDetailsViewModel customerDetailsViewModel = (CustomerDetailsViewModel) this.receiver;
        // The flag is emitted before any reset, and true leaves existing company values as they
        // are.
        customerDetailsViewModel.isBusinessStream.onNext(booleanValue);
        if (!booleanValue) {
            // Private customers have no company details.
            io.reactivex.processors.BehaviorProcessor companyNameStream = customerDetailsViewModel.companyNameStream;
            Optional.None none = Optional.None.INSTANCE;
            companyNameStream.onNext(none);
            customerDetailsViewModel.forAttentionOfStream.onNext(none);
        }
        return Unit.INSTANCE;
    }
}
