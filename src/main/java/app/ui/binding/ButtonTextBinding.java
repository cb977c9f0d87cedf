/*
 * Holds the button of a layout bound to one text variable, mText, and declares the setText that
 * subclasses implement for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {

    public final Button button;

    public String mText;

    public ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    public abstract void setText(String Text);
}
