/*
 * An underlined clickable span whose taps publish the tapped view on
 * BankPrivacyHolder.objectRelay.
 */
package app.ui.holders;

import android.view.View;

import java.util.Objects;

import app.ui.text.UnderlinedClickableSpan;

import io.reactivex.disposables.CompositeDisposable;

public final class ClickEventListener extends UnderlinedClickableSpan {
    public final CompositeDisposable disposables;

    public ClickEventListener(CompositeDisposable disposables) {
        super(false, 1);
        this.disposables = disposables;
    }

    @Override
    public void onClick(View widget) {
        // A null widget throws NullPointerException before anything is published.
        Objects.requireNonNull(widget);
        // Builds a new ClickRelayFunction on each tap; it only forwards the widget to the relay.
        new ClickRelayFunction(BankPrivacyHolder.objectRelay).invoke(widget);
    }
}
