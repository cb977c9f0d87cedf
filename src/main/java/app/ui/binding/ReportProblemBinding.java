/*
 * Binds a LinearLayout that holds a message TextView and a report button to a single String
 * variable. setText, or setVariable with id 48, stores the message and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings writes the stored message into messageText when either
 * bit is set. The button is passed to the base class and gets no binding here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brinobex.businessapp.R;

public class ReportProblemBinding extends
    ButtonTextBinding {
  public static final SparseIntArray sViewsWithIds =
      new SparseIntArray();

  static {
    // Only the button is found by id; the root and the message view fill slots 0 and 1 without an
    // entry here.
    sViewsWithIds.put(R.id.report_problem, 2);
  }

  public final TextView messageText;
  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;


  public ReportProblemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ReportProblemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        );

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.messageText = (TextView) bindings[1];
    this.messageText.setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public void setText(String message) {
    this.mText = message;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Id 48 matches the one setVariable maps to setText.
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String message = mText;

    // 0x3 covers both a new message and a full rebind. For example, a setText call after the first
    // bind leaves only 0x1, which still passes the mask and updates the text.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.messageText, message);
    }
  }
}
