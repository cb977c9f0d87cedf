/*
 * Abstract binding that keeps the accounts ListView and the included confirm button binding, both
 * final, plus a nullable fragment set through the abstract setFragment.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.widget.v2.ListView;

import databinding.views.ConfirmRegisterButtonBinding;

/**
 * Base binding of the payment account picker: the accounts list and the included confirm button.
 */
public abstract class PaymentMethodsBinding extends ViewDataBinding {
    @NonNull
    public final ListView listPaymentMethods;
    /**
     * This is an included-layout binding, not a view; reach its button through it.
     */
    @NonNull
    public final ConfirmRegisterButtonBinding confirmRegisterButton;

    @Nullable
    public Fragment fragment;

    public PaymentMethodsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ListView listPaymentMethods, ConfirmRegisterButtonBinding confirmRegisterButton) {
        super(bindingComponent, root, localFieldCount);
        this.listPaymentMethods = listPaymentMethods;
        this.confirmRegisterButton = confirmRegisterButton;
    }

    /**
     * Accepts null; the concrete binding supplies the body.
     */
    public abstract void setFragment(@Nullable Fragment fragment);
}
