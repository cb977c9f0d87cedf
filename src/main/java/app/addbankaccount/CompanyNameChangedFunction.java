/*
 * Lets a company-name text listener drive a CustomerDetailsViewModel through Function1. A
 * non-String argument throws ClassCastException at the cast; null is passed on to setCompanyName.
 */
package app.addbankaccount;

import app.business.details.CustomerDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to CustomerDetailsViewModel.setCompanyName, forwarding each edit of the
 * company name field.
 */
public final class CompanyNameChangedFunction extends FunctionReferenceImpl implements Function1 {
    public final Unit invoke(Object str) {
        ((CustomerDetailsViewModel) this.receiver).setCompanyName((String) str);
        return Unit.INSTANCE;
    }

    public CompanyNameChangedFunction(CustomerDetailsViewModel viewModel) {
        // Arity one and the bound view model are recorded here; invoke later casts receiver back
        // to CustomerDetailsViewModel.
        super(1, viewModel, CustomerDetailsViewModel.class, "setCompanyName", "setCompanyName(Ljava/lang/String;)V", 0);
    }
}
