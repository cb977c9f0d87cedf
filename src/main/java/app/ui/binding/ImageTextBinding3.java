/*
 * Abstract base binding for an image-and-two-text layout; it keeps no view fields, and its
 * constructor only forwards component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {

    public ImageTextBinding3(Object component, View root, int fieldCount, ImageView icon, TextView firstText, TextView secondText) {
        super(component, root, fieldCount);


    }
}
