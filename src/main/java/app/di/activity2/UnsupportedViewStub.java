/*
 * Implements ChargeFinishListener by throwing UnsupportedOperationException from onFinished. The
 * constructor takes a holder but keeps nothing.
 */
package app.di.activity2;

import app.charging.callback.ChargeFinishListener;

public class UnsupportedViewStub implements ChargeFinishListener {
    public UnsupportedViewStub(@SuppressWarnings({"unused", "RedundantSuppression"}) ActiveSessionHolder holder) {}

    @Override
    public void onFinished() {
        throw new UnsupportedOperationException();
    }
}
