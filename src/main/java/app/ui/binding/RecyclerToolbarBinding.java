/*
 * Holds the views of a screen with a toolbar, an image, a RecyclerView and a ConstraintLayout
 * root. It declares no variables, and the constructor stores each view so callers can reach it by
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar,
        ImageView imageView,
        RecyclerView recyclerView,
        ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
