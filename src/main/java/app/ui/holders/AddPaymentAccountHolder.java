/*
 * Shows the add-payment-account row, with a progress bar visible only while the item reports
 * inProgress. Every tap on the row goes into one static relay shared by all instances and exposed
 * as clickStream.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ProgressBar;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.AddPaymentAccountItem;

import io.reactivex.Observable;

public final class AddPaymentAccountHolder extends DisposingItemHolder {
    public static final AddPaymentAccountHolder instance = null;

    public static final PublishRelay<Object> clickRelay = PublishRelay.create();

    public static final Observable<Object> clickStream = clickRelay;

    public AddPaymentAccountHolder(HolderInflater holderInflater) {
        super(holderInflater, R.layout.item_add_payment_account);
    }

    @Override
    public void onBind(io.reactivex.disposables.CompositeDisposable whileBind, Object item) {
        super.onBind(whileBind, (AddPaymentAccountItem) item);
        View findViewById = itemView.findViewById(R.id.progress);
        ((ProgressBar) findViewById).setVisibility(((AddPaymentAccountItem) item).inProgress ? 0 : 8);
        Observable<Object> clicks = com.jakewharton.rxbinding2.view.RxView.clicks(itemView);
        // RelayAcceptAny pushes each click event into clickRelay. The subscription is handed with
        // whileBind to v1.c.l0.a.b.
        v1.c.l0.a.b(v1.c.n0.a.e(clicks, new RelayAcceptAny(clickRelay), null, null, 6), whileBind);
    }
}
