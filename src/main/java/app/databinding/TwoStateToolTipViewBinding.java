/*
 * Data binding that ties a label and a TwoStateToolTipView to a layout made of a root
 * ConstraintLayout, a Switch and a TextView. Each setter marks its input as a bit in dirtyFlags
 * and requests a rebind. executeBindings takes and clears those bits under the lock and updates
 * only the views whose inputs changed. The two listener objects are created once and reused, with
 * their target tooltip view replaced on each rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.charging.items.TwoStateToolTipItem;

import com.brinobex.ui_components.views.TwoStateToolTipView;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TwoStateToolTipViewBinding extends SwitchWithToolTipBindingBase {
    
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10. Bit
     * 0x4 marks the label, 0x8 the tooltip and 0x10 a full rebind.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    
    private TwoStateToolTipViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (Switch)bindings[2]
            , (TextView)bindings[1]
            );
        // Binding slot 0 is the root, 1 the label TextView and 2 the Switch, as passed to the
        // superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags the binding mapper reads, so they are not matched again.
        this.rootLayout.setTag(null);
        this.toggle.setTag(null);
        this.labelView.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    public TwoStateToolTipViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of views mapped from the layout into the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    public CheckedChangeListener checkedListener;
    public ClickListener clickListener;
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in each mask executeBindings tests (0x11, 0x14, 0x18), so a full
                // rebind refreshes every view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but has not yet run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        
        // No observable fields are bound, so field-change callbacks never request a rebind.
        return false;
    }
    
    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        // 79 is the same id setVariable maps to setLabel.
        notifyPropertyChanged(79);
        
        requestRebind();
    }
    
    @Override
    public void setChecked(Boolean Checked) {
    }
    
    @Override
    public void setToolTip(TwoStateToolTipView ToolTip) {
        this.toolTip = ToolTip;
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        // 84 is the same id setVariable maps to setToolTip.
        notifyPropertyChanged(84);
        
        requestRebind();
    }
    
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets fresh bits and gets its own rebind, so no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checked = false;
        String label = this.label;
        TwoStateToolTipView toolTip = this.toolTip;
        ClickListener clickListenerJavaViewViewOnClickListenerToolTip = null;
        CheckedChangeListener checkedListenerToolTip = null;
    
        if ((dirtyFlags & 0x11L) != 0) {
            // the checked state is never bound, so it always unboxes to false
            checked = ViewDataBinding.safeUnbox((Boolean) null);
        }
        // Listeners are prepared only when a tooltip is present. With a null tooltip both stay
        // null, and the setters below detach them.
        if ((dirtyFlags & 0x18L) != 0
                                    && (toolTip) != null) {
                        checkedListenerToolTip = (this.checkedListener);
                if ((checkedListenerToolTip) == null) {
                        checkedListenerToolTip = new CheckedChangeListener();
                            this.checkedListener = checkedListenerToolTip;
                }
                // Reusing the listener and only retargeting it avoids a new allocation on each
                // rebind.
                checkedListenerToolTip.toolTipView = toolTip;
        
                        clickListenerJavaViewViewOnClickListenerToolTip = (this.clickListener);
                if ((clickListenerJavaViewViewOnClickListenerToolTip) == null) {
                        clickListenerJavaViewViewOnClickListenerToolTip = new ClickListener();
                            this.clickListener = clickListenerJavaViewViewOnClickListenerToolTip;
                }
                clickListenerJavaViewViewOnClickListenerToolTip.toolTipView = toolTip;
        }
    
        // Runs on a tooltip change or a full rebind, and attaches the root click listener and the
        // switch change listener together.
        if ((dirtyFlags & 0x18L) != 0) {
            this.rootLayout.setOnClickListener(clickListenerJavaViewViewOnClickListenerToolTip);
            CompoundButtonBindingAdapter.setListeners(this.toggle, checkedListenerToolTip, null);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, checked);
        }
        // After only setLabel, dirtyFlags is 0x4, and 0x4 & 0x14 is nonzero, so only the label
        // text is rewritten.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }
    // Listener Stub Implementations
    public static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
        public TwoStateToolTipView toolTipView;
    
        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            // Reads the target tooltip at the time of the change, so a rebind to another tooltip
            // takes effect at once.
            TwoStateToolTipView.ToolTipSelectionAction changeSelectionAction = this.toolTipView.changeSelectionAction;
            if (changeSelectionAction == null) {
                // An unset selection action ends in UninitializedPropertyAccessException, and the
                // switch state is not forwarded.
                Intrinsics.throwUninitializedPropertyAccessException("changeSelectionAction");
                throw null;
            }
            ((TwoStateToolTipItem) changeSelectionAction).setSelected(checked);
        }
    }
    
    public static class ClickListener implements View.OnClickListener{
        public TwoStateToolTipView toolTipView;
    
        @Override
        public void onClick(View view) {
            // Each tap on the root flips the tooltip's current selection.
            this.toolTipView.setItemSelected(!this.toolTipView.itemSelected);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 79 and 84 return false, so the caller knows this binding lacks that
        // variable.
        if (79 == variableId) {
            setLabel((String) variable);
        } else if (84 == variableId) {
            setToolTip((TwoStateToolTipView) variable);
        } else {
            return false;
        }
        return true;
    }
}
