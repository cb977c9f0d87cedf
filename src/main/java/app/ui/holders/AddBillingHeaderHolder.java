/*
 * Binds the billing header row's business switch to its item and forwards each user toggle into
 * one static relay. Subscribers listen once on switchStream instead of on each row.
 */
package app.ui.holders;

import android.widget.Switch;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.AddBillingHeaderItem;

import io.reactivex.Observable;

public final class AddBillingHeaderHolder extends DisposingItemHolder {
    /**
     * Static, so every bound header row pushes into the same relay, and subscribers cannot tell
     * which row a toggle came from.
     */
    public static final PublishRelay<Boolean> switchRelay = PublishRelay.create();

    public static final Observable<Boolean> switchStream = switchRelay;

    public AddBillingHeaderHolder(HolderInflater holderInflater) {
        super(holderInflater, R.layout.item_add_billing_header);
    }

    @Override
    public void onBind(io.reactivex.disposables.CompositeDisposable whileBind, Object item) {
        AddBillingHeaderItem billingHeaderItem = (AddBillingHeaderItem) item;
        super.onBind(whileBind, billingHeaderItem);
        Switch businessSwitch = (Switch) itemView.findViewById(R.id.isBusinessSwitch);
        // Set before subscribing, so this value set by code is not reported as a user change.
        businessSwitch.setChecked(billingHeaderItem.isBusiness);
        com.jakewharton.rxbinding2.InitialValueObservable<Boolean> checkedChanges = com.jakewharton.rxbinding2.widget.RxCompoundButton.checkedChanges(businessSwitch);
        // emits only the changes after the initial value
        Observable<Boolean> skippedInitial = checkedChanges.skipInitialValue();
        // RelayAcceptBoolean passes each emitted Boolean to switchRelay unchanged. The resulting
        // subscription is handed with whileBind to v1.c.l0.a.b.
        v1.c.l0.a.b(v1.c.n0.a.e(skippedInitial, new RelayAcceptBoolean(switchRelay), null, null, 6), whileBind);
    }
}
