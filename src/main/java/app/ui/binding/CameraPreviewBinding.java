/*
 * Binds a camera scanning screen made of an included app bar (kept as header), a camera preview, a
 * graphic overlay and a centered check box. Setting the camera handler sets bit 0x2, and
 * executeBindings then reuses or creates one CheckedChangeListener, points it at the handler and
 * installs it on the check box, so toggling the box calls the handler's onToggle. invalidateAll
 * sets bit 0x4 and a change in the header sets bit 0x1. The header's bindings, lifecycle owner and
 * pending state are driven along with this binding's.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.charging.items.CheckedChangeHandler;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.CameraSourcePreview;
import com.brinobex.presentation.mobile.widget.CenteredCheckBox;
import com.brinobex.presentation.mobile.widget.GraphicOverlay;

public class CameraPreviewBinding extends CameraScanBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    /**
     * Cached across rebinds, so a new handler only replaces the listener's target and not the
     * listener itself.
     */
    public CheckedChangeListener mCameraCheckedToggleAndroidUiWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final CenteredCheckBox mboundView1;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 includes view_app_bar, whose binding lands in slot 2; the check box in slot 1 is
        // found by its tag.
        includedLayouts.setIncludes(0, new String[] {"view_app_bar"}, new int[] {2}, new int[] {R.layout.view_app_bar});
        viewIds = new SparseIntArray();
        // The preview and the overlay are found by id and placed in slots 3 and 4.
        viewIds.put(R.id.preview, 3);
        viewIds.put(R.id.graphicOverlay, 4);
    }

    public CameraPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private CameraPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarBinding) bindings[2], (GraphicOverlay) bindings[4],
                (CameraSourcePreview) bindings[3]);
        // Makes the header send its rebind requests through this binding.
        setContainedBinding(header);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (CenteredCheckBox) bindings[1];
        mboundView1.setTag(null);
        // Lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCamera(CheckedChangeHandler Camera) {
        // The handler is stored before the flag is set, so the next executeBindings reads the new
        // value.
        this.camera = Camera;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 86, the same id that setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made during this pass sets
            // them again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CheckedChangeHandler camera = this.camera;
        // A new camera (0x2) or a full invalidation (0x4) rebinds the listener, while a header
        // change alone (0x1) gives 0 here and leaves the check box alone; for example, flags 0x5 &
        // 0x6 = 0x4.
        long cameraDirtyFlags = dirtyFlags & 0x6L;
        CheckedChangeListener cameraCheckedToggleAndroidUiWidgetCompoundButtonOnCheckedChangeListener;
        // With no camera the listener is null, which removes any checked-change listener from the
        // check box.
        if (cameraDirtyFlags != 0L && camera != null) {
            cameraCheckedToggleAndroidUiWidgetCompoundButtonOnCheckedChangeListener = mCameraCheckedToggleAndroidUiWidgetCompoundButtonOnCheckedChangeListener;
            if (cameraCheckedToggleAndroidUiWidgetCompoundButtonOnCheckedChangeListener == null) {
                cameraCheckedToggleAndroidUiWidgetCompoundButtonOnCheckedChangeListener = new CheckedChangeListener();
                mCameraCheckedToggleAndroidUiWidgetCompoundButtonOnCheckedChangeListener = cameraCheckedToggleAndroidUiWidgetCompoundButtonOnCheckedChangeListener;
            }
            cameraCheckedToggleAndroidUiWidgetCompoundButtonOnCheckedChangeListener.cameraCheckedToggle = camera;
        } else {
            cameraCheckedToggleAndroidUiWidgetCompoundButtonOnCheckedChangeListener = null;
        }
        if (cameraDirtyFlags != 0L) {
            // The null third argument means there is no attribute-change listener, so the check
            // box gets the handler's listener directly.
            CompoundButtonBindingAdapter.setListeners(mboundView1,
                    cameraCheckedToggleAndroidUiWidgetCompoundButtonOnCheckedChangeListener, null);
        }
        // Runs the included app bar's pending bindings as part of this pass.
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x6 mask, so a full invalidation also rebinds the camera
            // listener.
            mDirtyFlags = 4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((AppBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(AppBarBinding Header, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the header sets bit 0x1; that bit causes a rebind, and the rebind
            // reaches the header through executeBindingsOn.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        public CheckedChangeHandler cameraCheckedToggle;

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean Checked) {
            // Relies on cameraCheckedToggle being set; executeBindings installs this listener only
            // after assigning a non-null handler.
            cameraCheckedToggle.onToggle(compoundButton, Checked);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (86 == variableId) {
            setCamera((CheckedChangeHandler) variable);
        } else {
            return false;
        }
        return true;
    }
}
