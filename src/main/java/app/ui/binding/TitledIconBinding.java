/*
 * Base binding that holds a title TextView, an icon ImageView and a subtitle TextView for
 * subclasses, passing the other constructor arguments on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitledIconBinding extends ViewDataBinding {
    public final TextView title;

    public final ImageView icon;

    public final TextView subtitle;

    public TitledIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, ImageView icon, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

}
