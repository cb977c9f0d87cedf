/*
 * Binds a clickable frame to a footer settings item, so that a click on the root frame sends
 * UiEvent.INSTANCE into the item's clicks receiver. setViewModel, or setVariable with id 43,
 * stores the item, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2.
 * executeBindings reads and clears the bits under the lock. When either bit is set, it reuses one
 * ClickHandler instance, points it at the current item and installs it on the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.FooterSettingsItem;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.view.event.UiEvent;
import androidx.databinding.DataBindingComponent;

public class ClickableFrameBinding extends StatusBinding2 {

    public long dirtyFlags = -1;
    public final FrameLayout container;

    public ClickableFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No id map is passed because the only view is the root, held in slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable final FooterSettingsItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the same lock the setters use means a change made
        // while the views are being updated sets a fresh bit and triggers the next pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickHandler viewModelClickListenerOrNullAndroidViewViewOnClickListenerViewClicksAccept = null;
        @Nullable final FooterSettingsItem viewModel = this.viewModel;

        // Mask 3 covers both the item bit (1) and the full-rebind bit (2): for example flags 1
        // after setViewModel gives 1 & 3 = 1, so the listener is refreshed.
        if ((dirtyFlags & 3) != 0) {


            if (viewModel != null) {
                // the cached listener forwards clicks to viewModel.clicks
                viewModelClickListenerOrNullAndroidViewViewOnClickListenerViewClicksAccept = mViewModelClickListener;
                if (viewModelClickListenerOrNullAndroidViewViewOnClickListenerViewClicksAccept == null) {
                    viewModelClickListenerOrNullAndroidViewViewOnClickListenerViewClicksAccept = new ClickHandler();
                    mViewModelClickListener = viewModelClickListenerOrNullAndroidViewViewOnClickListenerViewClicksAccept;
                }
                viewModelClickListenerOrNullAndroidViewViewOnClickListenerViewClicksAccept.value = viewModel;
            }
        }

        if ((dirtyFlags & 3) != 0) {

            // With a null item the local listener stays null, so the frame's click listener is
            // cleared rather than left pointing at an older item.
            this.container.setOnClickListener(viewModelClickListenerOrNullAndroidViewViewOnClickListenerViewClicksAccept);
        }
    }
    /**
     * One instance is kept in mViewModelClickListener and retargeted on each bind instead of
     * allocating a new listener per rebind.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        public FooterSettingsItem value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clicks.accept(UiEvent.INSTANCE);
        }
    }
    public ClickHandler mViewModelClickListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (43 == variableId) {
            setViewModel((FooterSettingsItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
