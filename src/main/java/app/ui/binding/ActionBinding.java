/*
 * Abstract data-binding holder for a layout bound to one nullable IssueTypeItem. The subclass
 * stores the item in action and pushes it into its views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.IssueTypeItem;

public abstract class ActionBinding extends ViewDataBinding {
    // variables
    @Nullable
    public IssueTypeItem action;

    @SuppressWarnings("unchecked")
    public ActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    
    public abstract void setAction(@Nullable IssueTypeItem action);

}
