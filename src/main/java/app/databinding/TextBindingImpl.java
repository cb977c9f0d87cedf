/*
 * Binds one string to the TextView inside a FrameLayout root. setText records bit 0x1 and
 * schedules a rebind, and executeBindings writes the text when that bit or the full-invalidate bit
 * 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextBindingImpl extends TextBindingBase {
  // views
  public final FrameLayout mboundView0;
  public final TextView mboundView1;

  public long mDirtyFlags = -1L;

  public TextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 is the root FrameLayout and 1 the TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  // Receives the views mapped once by the public constructor.
  private TextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);

    this.mboundView0 = (FrameLayout) bindings[0];

    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];

    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setText(String text) {
    this.text = text;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = this.text;

    // Example: setText("Hi") sets 0x1; 0x1 & 0x3 is nonzero, so the TextView is given Hi.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, text);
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
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidate bit, covered by the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 79 is known here; any other id returns false.
        if (79 == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
