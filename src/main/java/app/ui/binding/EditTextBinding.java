/*
 * Base binding that only holds an input field and its error text view; it declares no bindable
 * variables and keeps the references passed to its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView errorView;

    public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputField, TextView errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.errorView = errorView;
    }

}
