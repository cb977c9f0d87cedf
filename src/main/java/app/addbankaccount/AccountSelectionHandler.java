/*
 * Handles a chosen payment account. The callback stores the given PaymentId as the selected
 * account on the fragment's sharedViewModel, then turns the fragment's confirm state on. It throws
 * if sharedViewModel has not been set yet.
 */
package app.addbankaccount;

import app.business.details.AddChargeCardViewModel;
import app.charging.session.PaymentId;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountSelectionHandler extends Lambda<Unit> implements Function1<PaymentId, Unit> {

    @Override
    public Unit invoke(PaymentId paymentId) {
        Intrinsics.checkNotNullParameter(paymentId, "it");
        AddChargeCardViewModel sharedViewModel = this.fragment.sharedViewModel;
        if (sharedViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
            throw null;
        }
        Intrinsics.checkNotNullParameter(paymentId, "id");
        sharedViewModel.selectedPaymentAccount = new AddChargeCardViewModel.PaymentAccountSelection.Selected(paymentId);
        // The selection is stored before this call, so the confirm state never turns on without an
        // account in the view model.
        SelectPaymentFragment.applyConfirmState(this.fragment, true);
        return Unit.INSTANCE;
    }

    public AccountSelectionHandler(SelectPaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final SelectPaymentFragment fragment;
}
