package unnamed;

import android.content.DialogInterface;

import com.brinobex.presentation.view.event.UiEvent;

import app.support.dialog.SupportCallHandler;
import core.main.ui.views.support.SupportDialogListener;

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
                ((SupportDialogListener) this.owner).val$c.accept(UiEvent.INSTANCE);
                break;
            case 1:
                // Kind 1 opens the support dialog again.
                SupportCallHandler.showSupportDialog(((SupportDialogListener) this.owner).this$0);
                break;
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }

    }
}
