/*
 * Abstract data-binding holder for a layout that wraps an included layout next to a text view. The
 * included layout is exposed as the nested ButtonDataBinding actionInclude.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeActionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ButtonDataBinding actionInclude;

    @SuppressWarnings("unchecked")
    @SuppressLint({"UnusedDataBinding", "RestrictedApi"})
    public IncludeActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonDataBinding actionInclude
        , TextView textView2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionInclude = actionInclude;
    }
    
}
