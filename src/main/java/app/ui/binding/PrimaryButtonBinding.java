/*
 * Abstract data-binding holder for one HcPrimaryButtonView driven by a nullable
 * StartStopSessionItem. The subclass stores the item in buttonState and copies its title and state
 * into the button.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.StartStopSessionItem;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

public abstract class PrimaryButtonBinding extends ViewDataBinding {
    // views
    @NonNull
    public final HcPrimaryButtonView button;
    // variables
    @Nullable
    public StartStopSessionItem buttonState;

    @SuppressWarnings("unchecked")
    public PrimaryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HcPrimaryButtonView button
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    
    public abstract void setButtonState(@Nullable StartStopSessionItem buttonState);

}
