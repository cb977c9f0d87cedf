/*
 * Binds a camera scan screen. The constructor gathers the toolbar, camera preview, graphic overlay
 * and transparent-area overlay by id, plus an included action layout, and hands them all to the
 * base class. No variable feeds any view. The binding only keeps its included action binding in
 * step: it forwards the lifecycle owner, full invalidation, pending checks and execution to it,
 * and marks bit 1 when that binding reports a change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.CameraSourcePreview;
import com.brinobex.presentation.mobile.widget.GraphicOverlay;
import com.brinobex.presentation.mobile.widget.TransparentAreaBannerBorderWhiteOverlayView;

public class ScanPreviewBinding extends BaseCameraBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        // Six slots: the root in slot 0 contains the view_action2 include, which is bound at slot
        // 1, and slots 2 to 5 come from the id map below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"view_action2"}, new int[]{1},new int[]{R.layout.view_action2});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.app_bar, 2);
        VIEW_IDS.put(R.id.preview, 3);
        VIEW_IDS.put(R.id.graphicOverlay, 4);
        VIEW_IDS.put(R.id.transparent_area, 5);
    }

    public ScanPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private ScanPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base class order is toolbar, action binding, overlay, preview, transparent area. The
        // slot numbers do not follow this argument order, so keep each pair matched when editing.
        super(bindingComponent, root, 1, (Toolbar) bindings[2], (ViewAction2Binding) bindings[1], (GraphicOverlay) bindings[4], (CameraSourcePreview) bindings[3], (TransparentAreaBannerBorderWhiteOverlayView) bindings[5]);
        this.dirtyFlags = -1L;
        // The include may not have produced a binding, hence the null check before registering it
        // as contained.
        if (this.actionBinding != null)
            setContainedBinding(this.actionBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Looked at after this binding's own flags, outside the lock.
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full refresh here is bit 4, and bit 1 is kept for changes in the action binding.
            this.dirtyFlags = 4;
        }
        actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the action binding, reserved by the field count of 1 passed in
                // the constructor.
                return onChangeActionBinding((ViewAction2Binding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeActionBinding(ViewAction2Binding ActionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Flushes the action binding during this binding's pass, even though none of this
        // binding's own views change.
        executeBindingsOn(actionBinding);
    }
}
