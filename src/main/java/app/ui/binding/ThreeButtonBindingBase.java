/*
 * Abstract binding for a layout with one primary and two secondary buttons; the constructor's
 * primaryButton, secondaryButton and cancelButton arguments are exposed as registerButton,
 * companyCodeButton and signOutButton.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.PrimaryButtonView;
import com.brinobex.ui_components.views.SecondaryButtonView;

/**
 * Base for a three-button layout; the sign-out button shares the company code button type.
 */
public abstract class ThreeButtonBindingBase extends ViewDataBinding {
    /**
     * All three fields are final and assigned once, so callers can hold on to them.
     */
    public final PrimaryButtonView registerButton;
    public final SecondaryButtonView companyCodeButton;
    public final SecondaryButtonView signOutButton;

    public ThreeButtonBindingBase(Object component, View root, int bloccalFieldId, PrimaryButtonView primaryButton,
            SecondaryButtonView secondaryButton, SecondaryButtonView cancelButton) {
        super(component, root, bloccalFieldId);
        this.registerButton = primaryButton;
        this.companyCodeButton = secondaryButton;
        this.signOutButton = cancelButton;
    }
}
