/*
 * Binds a progress layout made of a circular progress indicator, a label and a root
 * ConstraintLayout, where the only bound value is the label text. setText stores the text, marks
 * bit 0x2 and asks for a rebind; executeBindings writes the label when that bit or the full-rebind
 * bit 0x4 is set. Local field 0 is reserved for a LoadingStateItem, and its change callback marks
 * bit 0x1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinobex.businessapp.R;

import app.charging.items.LoadingStateItem;
import support.widget.adapters.BindingAdapters;
import androidx.databinding.DataBindingComponent;

public class ProgressBinding extends ProgressBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.progress, 2);
    }

    // views
    public final ConstraintLayout rootLayout;

    // status bit arrays
    public long dirtyFlags = -1L;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the indicator named in viewIdMap, slot 1 the label and slot 0 the root layout;
        // the third argument declares one observable local field.
        super(bindingComponent, root, 1, (CircularProgressIndicator) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 51 is the only variable accepted; other ids return false and leave the state
        // unchanged.
        if (51 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(LoadingStateItem State) {
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeState((LoadingStateItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(LoadingStateItem state, int fieldId) {
        // fieldId 0 reports a change of the whole object; other field ids are left unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // text
        String text = this.text;

        // Mask 0x6 covers the text bit and the full-rebind bit. Example: setText sets 0x2, 0x2 &
        // 0x6 is non-zero, so the label gets the text, while a bare 0x1 gives 0 and no view work.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.label, text);
        }
    }
}
