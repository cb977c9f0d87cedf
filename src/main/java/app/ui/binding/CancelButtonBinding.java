/*
 * Binds a container row whose cancel button gets a fixed title from resources. The image, the two
 * text views and the change button are located by id and handed to the base class untouched.
 * Binding follows one flag: invalidateAll sets it, and executeBindings clears it and sets the
 * title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcSecondaryButtonView;
import androidx.databinding.DataBindingComponent;

public class CancelButtonBinding extends SecondaryButtonBindingBase {

    /**
     * Maps the layout ids of views that carry no binding tags to slots 2 to 5 of the bindings
     * array; slots 0 and 1 are the tagged container and cancel button.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imageView13, 2);
        VIEW_IDS.put(R.id.textView15, 3);
        VIEW_IDS.put(R.id.txt_status, 4);
        VIEW_IDS.put(R.id.btn_change, 5);
    }
    // views
    @NonNull
    public final LinearLayout container;

    public CancelButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private CancelButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: slot 5, the change button, is passed
        // before slots 2 to 4.
        super(bindingComponent, root, 0, (HcSecondaryButtonView) bindings[1], (Button) bindings[5], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.cancelButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the -1 field default with 1 so the title is set on the first pass.
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With no variables and no observed fields, bit 1 is set only by invalidateAll within this
        // class.
        if ((dirtyFlags & 1L) != 0L) {
            HcSecondaryButtonView cancelButton = this.cancelButton;
            cancelButton.setTitle(cancelButton.getResources().getString(R.string.hc_cancel));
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
        return false;
    }
}
