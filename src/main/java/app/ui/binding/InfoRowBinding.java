/*
 * Abstract data-binding holder for a row with a title text and a value text inside a LinearLayout,
 * with no bound variables. A subclass fills the three views from the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @SuppressWarnings("unchecked")
    public InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView titleText, TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.valueText = valueText;
    }
    
}
