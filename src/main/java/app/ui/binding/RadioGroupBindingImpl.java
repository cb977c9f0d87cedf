/*
 * Binds a radio group layout and hooks its checked-change events to this binding. The constructor
 * maps five slots, builds a RadioCheckedListener with this binding as its host and id 1, and
 * requests a pass. executeBindings attaches that listener to the group when the full-refresh bit
 * 0x2 is set. setChoice stores the PersonTitleHolder and sets bit 0x1 without observing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.holders.PersonTitleHolder;
import app.ui.radio.RadioCheckedListener;

import com.brinobex.businessapp.R;

import androidx.databinding.DataBindingComponent;

public class RadioGroupBindingImpl extends RadioGroupBinding3
    implements RadioCheckedListener.RadioHost {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The label goes to slot 2 and the two radio buttons to slots 3 and 4. The group in slot 1 and
    // the root in slot 0 are found by their layout tags.
    sViewsWithIds.put(R.id.textView8, 2);
    sViewsWithIds.put(R.id.item_mr, 3);
    sViewsWithIds.put(R.id.item_ms, 4);
  }

  public final RadioGroup.OnCheckedChangeListener checkedListener;

  public final ConstraintLayout root;

  public long dirtyFlags = -1L;

  public RadioGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private RadioGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RadioGroup) bindings[1]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[4]
        , (TextView) bindings[2]
    );
    this.group.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
      this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);

    // The listener is built before invalidateAll, so the field is set before any pass reads it.
    // Being final, it is made once and reused on every refresh.
    checkedListener = new RadioCheckedListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setChoice(@Nullable PersonTitleHolder choice) {
    this.choice = choice;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setChoice((PersonTitleHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // 0x2 is set only by invalidateAll, so a choice update alone (0x1) leaves the listener as it
    // is.
    if ((dirtyFlags & 0x2L) != 0) {
      group.setOnCheckedChangeListener(checkedListener);
    }
  }
}
