package unnamed;

import android.content.DialogInterface;

import app.core.ui.presentation.dialog.FinishConfirmDialog;

import kotlin.Unit;

/**
 * Selector 0 only forwards the click; selector 1 also tells the presenter the flow finished before
 * forwarding.
 */
public final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final Object target;

    public ConfirmDismissListener(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.selector;
        if (mode == 0) {
            ((FinishConfirmDialog.ClickCallback) this.target).callback.accept(Unit.INSTANCE);
        } else if (mode == 1) {
            ((FinishConfirmDialog.ClickCallback) this.target).outer.presenter.onFinished();
            ((FinishConfirmDialog.ClickCallback) this.target).callback.accept(Unit.INSTANCE);
        } else {
            throw null;
        }
    }
}
