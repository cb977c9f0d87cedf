/*
 * A dialog click listener that signals a ChargeCardPresenter.ConfirmReceiver target by passing
 * Unit to its callback. Selector 1 first calls onFinished on the outer presenter's
 * requestChargeCard and then signals. Selector 0 only signals, and any other selector throws.
 */
package unnamed;

import android.content.DialogInterface;

import app.support.dialog.ChargeCardPresenter;

import kotlin.Unit;

public final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final Object target;

    public ConfirmDismissListener(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not consulted; the outcome depends only on the selector.
        int mode = this.selector;
        if (mode == 0) {
            ((ChargeCardPresenter.ConfirmReceiver) this.target).callback.accept(Unit.INSTANCE);
        } else if (mode == 1) {
            ((ChargeCardPresenter.ConfirmReceiver) this.target).outer.requestChargeCard.onFinished();
            ((ChargeCardPresenter.ConfirmReceiver) this.target).callback.accept(Unit.INSTANCE);
        } else {
            throw null;
        }
    }
}
