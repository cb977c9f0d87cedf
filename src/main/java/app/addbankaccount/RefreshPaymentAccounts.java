package app.addbankaccount;

import app.business.details.AddChargeCardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RefreshPaymentAccounts extends FunctionReferenceImpl implements Function1 {
    public RefreshPaymentAccounts(final AddChargeCardViewModel viewModel) {
        // The descriptor takes a single Object, so any value is passed through without a cast.
        super(1, viewModel, AddChargeCardViewModel.class, "onRefreshPaymentAccounts", "onRefreshPaymentAccounts(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(Object p1) {
        ((AddChargeCardViewModel) this.receiver).onRefreshPaymentAccounts(p1);
        return Unit.INSTANCE;
    }
}
