/*
 * Abstract binding base for an image-and-text layout that exposes the text view to subclasses,
 * which pass in the already mapped views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final TextView textView;

    public ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
