/*
 * Binds a layout whose only view is the root LinearLayout. It has no variables and nothing to
 * bind, so its bookkeeping is a single dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class LinearContainerBinding extends
    FrameBindingBase {
  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;


  public LinearContainerBinding(DataBindingComponent bindingComponent,
      View root) {
    // One slot, with no includes and no id table: only the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 1, null, null));
  }

  private LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag; it is set here and schedules the rebind that clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero from construction or invalidateAll until the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
