package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcLinkButtonView;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import app.galrizo.viewmodel.ChargePointAuthViewModel;

/**
 * Binding base of the charge point id form: the id input, a help link, the activate button and
 * two texts.
 */
public abstract class BaseChargePointFormBinding extends ViewDataBinding {
    public final HcPrimaryButtonView primaryButton;
    public final HcLinkButtonView linkButton;
    public final EditText input;
    public final TextView textView10;
    public final TextView txtMessage;
    @Bindable
    public ChargePointAuthViewModel viewModel;

    public BaseChargePointFormBinding(Object bindingComponent, View root, int localFieldCount,
            HcPrimaryButtonView primaryButton, HcLinkButtonView linkButton, EditText input,
            TextView textView10, TextView txtMessage) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.linkButton = linkButton;
        this.input = input;
        this.textView10 = textView10;
        this.txtMessage = txtMessage;
    }

    public abstract void setViewModel(@Nullable ChargePointAuthViewModel viewModel);
}
