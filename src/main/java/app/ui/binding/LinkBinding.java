/*
 * Abstract data-binding holder for a message text and a link button. It declares an abstract
 * setter for a nullable ChargeCardOptionItem that subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.ChargeCardOptionItem;

import com.brinobex.ui_components.views.HcLinkButtonView;

public abstract class LinkBinding extends ViewDataBinding {
    // views
    @NonNull
    public final HcLinkButtonView link;

    @NonNull
    public final TextView messageText;

    @SuppressWarnings("unchecked")
    public LinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HcLinkButtonView link
        , TextView messageText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.link = link;
        this.messageText = messageText;
    }
    
    public abstract void setLink(@Nullable ChargeCardOptionItem link);

}
