/*
 * Base binding for an icon-and-title row that keeps only its root view, as clickTarget, and leaves
 * setItem, taking a SignOutItem, to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.charging.items.SignOutItem;

public abstract class IconTitleBinding extends ViewDataBinding {
    /** The whole row takes the clicks. */
    public final View clickTarget;

    public IconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgIcon, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickTarget = _root;
    }

    public abstract void setItem(SignOutItem item);

}
