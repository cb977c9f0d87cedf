/*
 * Abstract binding base for an image-and-text item that exposes the text view and requires
 * subclasses to accept a NoBleConnectionItem through setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.charging.items.NoBleConnectionItem;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    public final TextView textView;

    public ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setItem(NoBleConnectionItem item);
}
