/*
 * Lets an email text listener drive a CustomerDetailsViewModel through Function1. A non-String
 * argument throws ClassCastException at the cast; null goes on to setEmail.
 */
package app.addbankaccount;

import app.business.details.CustomerDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to CustomerDetailsViewModel.setEmail; each email text change reaches the
 * captured view model.
 */
public final class EmailChangedFunction extends FunctionReferenceImpl implements Function1 {
    public final Unit invoke(Object str) {
        ((CustomerDetailsViewModel) this.receiver).setEmail((String) str);
        return Unit.INSTANCE;
    }

    public EmailChangedFunction(CustomerDetailsViewModel viewModel) {
        // Arity one and the bound view model are recorded here; invoke casts receiver back to
        // CustomerDetailsViewModel on every call.
        super(1, viewModel, CustomerDetailsViewModel.class, "setEmail", "setEmail(Ljava/lang/String;)V", 0);
    }
}
