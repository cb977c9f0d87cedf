/*
 * Submits the field's current text with the dialog to onEntered when the keyboard reports Done,
 * returning true to consume the action; any other action returns false and is left to default
 * handling.
 */
package app.charging.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function2;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final Function2 onEntered;
    public final AlertDialog dialog;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.onEntered.invoke(this.dialog, v.getEditableText().toString());
            return true;
        }
        return false;
    }

    public EditorActionListener(Function2 onEntered, AlertDialog dialog) {
        this.onEntered = onEntered;
        this.dialog = dialog;
    }
}
