/*
 * Keeps the add-payment-account row in step with an enabled flag: each Boolean change builds a new
 * item, stores it as the payment view's selection state, and updates the old item's entry in the
 * adapter to the new one.
 */
package app.addbankaccount;

import androidx.lifecycle.Observer;

import java.util.Objects;

import app.business.items.AddPaymentAccountItem;
import app.presentation.AccountSelectionPresenter;
import app.charging.ui.PaymentAccountsView;
import app.ext.common.CommonExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentSwitchObserver<T> implements Observer {
    public final SelectPaymentFragment paymentFragment;

    public PaymentSwitchObserver(SelectPaymentFragment selectPaymentFragment) {
        this.paymentFragment = selectPaymentFragment;
    }

    @Override
    public void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        AccountSelectionPresenter selectPaymentView = this.paymentFragment.getSelectPaymentView();
        // Only Boolean.TRUE gives true here; false or a null value both give false.
        AddPaymentAccountItem addPaymentAccountItem = new AddPaymentAccountItem(Intrinsics.areEqual(bool, Boolean.TRUE));
        PaymentAccountsView paymentAccountsView = (PaymentAccountsView) selectPaymentView;
        // With no previous item this throws NullPointerException before any state changes.
        Objects.requireNonNull(paymentAccountsView.selectionState);
        // Swap in the new item and refresh the old one in the adapter.
        AddPaymentAccountItem addPaymentAccountItem2 = paymentAccountsView.selectionState;
        paymentAccountsView.selectionState = addPaymentAccountItem;
        CommonExtensionsKt.updateItemIfPresent(paymentAccountsView.adapter, addPaymentAccountItem2, addPaymentAccountItem);
    }
}
