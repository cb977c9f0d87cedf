/*
 * Forwards a snackbar action tap to an Rx emitter as the clicked view followed by completion, so
 * the stream ends after the first tap.
 */
package app.charging.ui;

import android.view.View;

public final class SnackbarActionListener implements View.OnClickListener {
    public final io.reactivex.ObservableEmitter $e;

    public SnackbarActionListener(io.reactivex.ObservableEmitter emitter) {
        this.$e = emitter;
    }

    @Override
    public final void onClick(View view) {
        this.$e.onNext(view);
        this.$e.onComplete();
    }
}
