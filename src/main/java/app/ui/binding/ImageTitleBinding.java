/*
 * Abstract data-binding holder for a row with an icon and a title. It keeps the title view, and
 * the root view serves as the click target.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView txtTitle;

    /** The whole row takes the clicks. */
    @NonNull
    public final View clickTarget;

    @SuppressWarnings("unchecked")
    public ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtTitle = titleText;
        this.clickTarget = _root;
    }
    
}
