/*
 * Abstract data-binding holder that only exposes the single EditText of its layout as input, with
 * no bound variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final EditText input;

    @SuppressWarnings("unchecked")
    public EditTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , EditText input
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
    }
    
}
