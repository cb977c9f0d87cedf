/*
 * When the dialog is shown, and its buttons therefore exist, replaces the positive and negative
 * click handlers with DialogButtonClickListener instances that read this listener's dialog,
 * callback and text field. Because the default handlers are replaced, neither button dismisses the
 * dialog by itself.
 */
package app.charging.ui;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function2;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final Function2 onEntered;
    public final EditText editText;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(new DialogButtonClickListener(0, this));
        Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setOnClickListener(new DialogButtonClickListener(1, this));
    }

    public DialogShowListener(AlertDialog dialog, Function2 onEntered, EditText editText) {
        this.dialog = dialog;
        this.onEntered = onEntered;
        this.editText = editText;
    }
}
