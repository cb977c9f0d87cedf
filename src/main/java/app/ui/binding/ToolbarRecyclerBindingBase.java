/*
 * Abstract binding for a screen with a Toolbar, an icon ImageView, a RecyclerView and a
 * ConstraintLayout container; the constructor stores the four views in final fields for subclasses
 * and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBindingBase extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView icon;
    public final RecyclerView recyclerView;
    public final ConstraintLayout container;

    public ToolbarRecyclerBindingBase(Object component, View root, int bloccalFieldId, Toolbar toolbar, ImageView icon,
            RecyclerView recyclerView, ConstraintLayout container) {
        super(component, root, bloccalFieldId);
        this.toolbar = toolbar;
        this.icon = icon;
        // Final, so the views stay fixed for the life of the binding.
        this.recyclerView = recyclerView;
        this.container = container;
    }
}
