/*
 * Abstract binding base that keeps the image view and floating action button handed in by a
 * subclass and passes the local field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final FloatingActionButton fab;

    public FabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, FloatingActionButton fab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.fab = fab;
    }
}
