package app.addbankaccount;

import app.business.details.CustomerDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to CustomerDetailsViewModel.onCompanyNameChanged, forwarding each edit of the
 * company name field.
 */
public final class CompanyNameChangedFunction extends FunctionReferenceImpl implements Function1 {
    public final Unit invoke(String str) {
        ((CustomerDetailsViewModel) this.receiver).onCompanyNameChanged(str);
        return Unit.INSTANCE;
    }

    public CompanyNameChangedFunction(CustomerDetailsViewModel viewModel) {
        super(1, viewModel, CustomerDetailsViewModel.class, "onCompanyNameChanged", "onCompanyNameChanged(Ljava/lang/String;)V", 0);
    }
}
