/*
 * Declares a binding base that exposes an icon ImageView and a title TextView. Subclasses supply
 * both views, already mapped from the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    /**
     * Passes the standard arguments to ViewDataBinding and keeps both views as non-null public
     * fields.
     */
    public IconTextBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
