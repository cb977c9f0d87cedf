/*
 * Click handler installed by DialogShowListener on the text-entry dialog's buttons. For kind 0 it
 * reads the field's current text and hands it with the dialog to onEntered without dismissing;
 * kind 1 calls cancel, which also fires the dialog's cancel listener.
 */
package app.charging.ui;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {

    // 0 submits the entered text, 1 cancels the dialog
    public final int kind;
    /**
     * Must be a DialogShowListener, since both branches cast it.
     */
    public final Object dialogListener;

    public DialogButtonClickListener(int kind, Object dialogListener) {
        this.kind = kind;
        this.dialogListener = dialogListener;
    }

    @Override
    public final void onClick(View v) {
        if (this.kind != 0) {
            if (this.kind == 1) {
                DialogShowListener dialogShowListener = (DialogShowListener) this.dialogListener;
                dialogShowListener.dialog.cancel();
            } else {
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;
            }
        } else {
            DialogShowListener dialogShowListener =
                    ((DialogShowListener) this.dialogListener);
            dialogShowListener.onEntered.invoke(
                    dialogShowListener.dialog,
                    dialogShowListener.editText.getEditableText().toString());
        }
    }
}
