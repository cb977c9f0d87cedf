/*
 * Binds a layout of a container holding one primary and two secondary buttons, giving each a fixed
 * label and colour states from resources. The public constructor collects the four views into an
 * array and hands them to the private one, which passes the buttons to the base class and keeps
 * the container. There are no variables: invalidateAll raises flag 1 and requests a rebind, and
 * executeBindings applies the resources once for each such request.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.PrimaryButtonView;
import com.brinobex.ui_components.views.SecondaryButtonView;
import androidx.databinding.DataBindingComponent;

public class ButtonsBinding extends ThreeButtonBindingBase {

    // views
    @NonNull
    public final LinearLayout container;

    public ButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the container, 1 the primary register button, and 2
        // and 3 the secondary company code and sign out buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PrimaryButtonView) bindings[1], (SecondaryButtonView) bindings[2], (SecondaryButtonView) bindings[3]);
        // Clears the tag the layout used to locate each view, now that each view is held in a
        // field.
        this.registerButton.setTag(null);
        this.companyCodeButton.setTag(null);
        this.signOutButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // Registers this binding on the root so it can later be found from the view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 flags with 1, so the first executeBindings sets the labels and
        // colours.
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a request made while binding runs is kept
        // for the next pass and not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Within this class only invalidateAll sets bit 1, so labels and colour lists are reloaded
        // only after a full invalidation.
        if ((dirtyFlags & 1L) != 0L) {
            this.registerButton.setTextButton(this.registerButton.getResources().getString(R.string.register_charge_card));
            this.registerButton.setColorStateList(AppCompatResources.getColorStateList(this.registerButton.getContext(), R.color.color_states_button_secondary));
            this.companyCodeButton.setTitle(this.companyCodeButton.getResources().getString(R.string.onboarding_company_code));
            this.companyCodeButton.setColorStateList(AppCompatResources.getColorStateList(this.companyCodeButton.getContext(), R.color.newmotion_content_highlight_color));
            this.signOutButton.setTitle(this.signOutButton.getResources().getString(R.string.sign_out));
            this.signOutButton.setColorStateList(AppCompatResources.getColorStateList(this.signOutButton.getContext(), R.color.newmotion_tint_color));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }
}
