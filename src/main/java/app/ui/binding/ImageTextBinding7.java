/*
 * Abstract base for a binding with an image view and a string label; setLabel is declared for
 * subclasses, and labelText is the field they can keep it in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding7 extends ViewDataBinding {
    public String labelText;
    public ImageTextBinding7(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLabel(String label);
}
