package app.ui.holders;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.Objects;

import app.ui.text.UnderlinedClickableSpan;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Clickable span that forwards taps into BankPrivacyHolder.objectRelay.
 */
public final class ClickEventListener extends UnderlinedClickableSpan {
    public final CompositeDisposable disposables;

    public ClickEventListener(CompositeDisposable disposables) {
        super(false, 1);
        this.disposables = disposables;
    }

    @Override
    public void onClick(View widget) {
        Objects.requireNonNull(widget);
        // A new click subscription is added on every span click, and each one lives in disposables
        // until that set is cleared.
        Observable<Object> clicks = RxView.clicks(widget);
        v1.c.l0.a.b(v1.c.n0.a.e(clicks, new ClickRelayFunction(BankPrivacyHolder.objectRelay), null, null, 6), disposables);
    }
}
