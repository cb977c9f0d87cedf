/*
 * Reacts to each check change by pairing a click stream of the changed button with a
 * CheckedRelayFunction that holds the new checked value, and passes the result, together with the
 * holder's CompositeDisposable, to the helper calls.
 */
package app.ui.holders;

import android.widget.CompoundButton;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public final class BankPrivacyCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Comes from BankPrivacyHolder's whileBind, which DisposingItemHolder clears on the next bind
     * or on unbind.
     */
    public final CompositeDisposable disposables;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Observable<Object> clicks = RxView.clicks(buttonView);
        v1.c.l0.a.b(v1.c.n0.a.e(clicks, new CheckedRelayFunction(isChecked), null, null, 6), disposables);
    }

    public BankPrivacyCheckListener(CompositeDisposable disposables) {
        this.disposables = disposables;
    }
}
