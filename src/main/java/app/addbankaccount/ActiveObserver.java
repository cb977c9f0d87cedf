package app.addbankaccount;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Enables the BIC item only when the observed value is true.
 */
public final class ActiveObserver<T> implements Observer {
    public final AddBankAccountDetailsFragment owner;

    public ActiveObserver(final AddBankAccountDetailsFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Boolean active = (Boolean) o;
        // A null value disables the item, the same as false.
        AddBankAccountDetailsFragment.getViewModel((AddBankAccountDetailsFragment) owner).bicItem.setEnabled(Intrinsics.areEqual(active, Boolean.TRUE));
    }
}
