/*
 * Base binding for a collapsible list section, holding the header frame, the collapse icon and the
 * RecyclerView that CollapsibleSessionBinding finds by id in slots 1 to 3.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SessionListBinding extends ViewDataBinding {
    public final FrameLayout container;

    public final ImageView collapseIcon;

    public final RecyclerView accessList;

    public SessionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, ImageView collapseIcon, RecyclerView accessList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.collapseIcon = collapseIcon;
        this.accessList = accessList;
    }

}
