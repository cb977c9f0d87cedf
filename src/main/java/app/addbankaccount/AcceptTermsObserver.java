/*
 * Enables the add-payment item only while the observed accept-terms value is TRUE; both false and
 * null disable it, because Intrinsics.areEqual compares null without throwing.
 */
package app.addbankaccount;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AcceptTermsObserver<T> implements Observer {
    public final AddCreditCardDetailsFragment owner;

    public AcceptTermsObserver(final AddCreditCardDetailsFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Boolean accept = (Boolean) o;
        AddCreditCardDetailsFragment.getViewModel((AddCreditCardDetailsFragment) owner).addPaymentItem.setEnabled(Intrinsics.areEqual(accept, Boolean.TRUE));
    }
}
