/*
 * Binds a failure row with an image, a title text and a retry button. A label string set through
 * setLabel, or setVariable with id 29, marks bit 0x2 and is shown in the title view. invalidateAll
 * marks 0x4, which also writes the retry string into the button. A FailedStateVm observed as local
 * field 0 marks bit 0x1 on change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.charging.items.FailedStateVm;
import com.brinobex.businessapp.R;

public class RetryButtonBinding extends SecondaryButtonBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image lacks a binding tag, so it alone is looked up by id into slot 3.
        sViewsWithIds.put(R.id.img, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RetryButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private RetryButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the retry button, slot 1 the title view and slot 0 the ConstraintLayout root.
        super(bindingComponent, root, 1
                , (com.brinobex.ui_components.views.HcSecondaryButtonView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.secondaryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    private static Object[] bindings(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 29 returns false.
        if (29 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 makes the next pass set both the retry title and the label text.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FailedStateVm) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FailedStateVm ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FailedStateVm ViewModel) {
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelJavaLangObjectNull = null;
        java.lang.String labelJavaLangObjectNull1 = null;
        java.lang.String retryTitle;

        // The label is read on every pass but used only when bit 0x2 or 0x4 is set.
        labelJavaLangObjectNull = this.label;

        if ((dirtyFlags & 0x6L) != 0) {
            labelJavaLangObjectNull1 = labelJavaLangObjectNull;
        }
        // The retry title comes from resources and is written only on full invalidation; the first
        // of these runs from the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            retryTitle = secondaryButton.getResources().getString(R.string.hc_retry);
            secondaryButton.setTitle(retryTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after setLabel the flags are 0x2, so 0x2 & 0x6 is nonzero and the title
            // view gets the label. 0x2 & 0x4 is zero, so the button title is not rewritten.
            TextViewBindingAdapter.setText(this.titleView, labelJavaLangObjectNull1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
