/*
 * Dialog button listener that picks its behaviour by kind, with owner cast to SheetConsumer in
 * both branches. Kind 0 sends UiEvent.INSTANCE to the consumer's relay, and kind 1 shows the
 * support dialog for the consumer's handler. Any other kind throws a NullPointerException via
 * throw null.
 */
package unnamed;

import android.content.DialogInterface;

import com.brinobex.presentation.view.event.UiEvent;

import app.support.dialog.SupportCallHandler;

public final class DialogAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ((SupportCallHandler.SheetConsumer) this.owner).relay.accept(UiEvent.INSTANCE);
                break;
            case 1:
                SupportCallHandler.showSupportDialog(((SupportCallHandler.SheetConsumer) this.owner).handler);
                break;
            default:
                throw null;
        }

    }
}
