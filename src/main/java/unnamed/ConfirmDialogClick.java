/*
 * Forwards a dialog button click to the relay of the ConfirmDialogConsumer target as a
 * DialogChoice: selector 0 sends PRIMARY, 1 sends SECONDARY and any other throws. The button index
 * the dialog passes is ignored, so each instance must be attached to its matching button.
 */
package unnamed;

import android.content.DialogInterface;

import app.core.ui.presentation.choice.DialogChoice;
import app.support.dialog.ConfirmDialogConsumer;

public final class ConfirmDialogClick implements DialogInterface.OnClickListener {
    public final int selector;
    public final Object target;

    public ConfirmDialogClick(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.selector;
        if (mode == 0) {
            ((ConfirmDialogConsumer) this.target).relay.accept(DialogChoice.PRIMARY);
        } else if (mode == 1) {
            ((ConfirmDialogConsumer) this.target).relay.accept(DialogChoice.SECONDARY);
        } else {
            throw null;
        }
    }
}
