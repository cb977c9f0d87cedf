/*
 * Base binding holding a primary button and a message TextView. FirmwareUpdateBinding3 fills them
 * from its binding-tag slot and its txt_message slot and sets the button's title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

public abstract class PrimaryButtonTextBinding extends ViewDataBinding {
    public final HcPrimaryButtonView primaryButton;

    public final TextView messageView;

    public PrimaryButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HcPrimaryButtonView primaryButton, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.messageView = messageView;
    }
}
