/*
 * Binds a LinearLayout root with a single text view and no variables. Views are found by tag and
 * the text view goes to SingleTextBinding2. The binding pass only clears a dirty bit, because
 * nothing is bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class TextOnlyBinding extends SingleTextBinding2  {

    // views
    @NonNull
    public final LinearLayout mboundView0;

    /**
     * No id table: both the root (slot 0) and the text (slot 1) are found by binding tags.
     */
    public TextOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // the views are mapped once and shared by the super call and the fields
    private TextOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0, because nothing is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // textView is the parent's field set from slot 1. Its tag is cleared after mapping, just
        // like the root's tag.
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only resets the flags, so hasPendingBindings turns false after the first pass.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Sets 0x2 and requests a pass, which then clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
