/*
 * Abstract binding base that exposes a primary button to subclasses and requires them to accept an
 * EmptyChargeTokenItem presenter through setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.charging.items.EmptyChargeTokenItem;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

public abstract class PrimaryButtonBinding2 extends ViewDataBinding {
    public final HcPrimaryButtonView primaryButton;

    /**
     * The view arguments come from the subclass's mapped layout; only the button is kept as a
     * field.
     */
    public PrimaryButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , HcPrimaryButtonView primaryButton
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
    }

    public abstract void setPresenter(EmptyChargeTokenItem presenter);
}
