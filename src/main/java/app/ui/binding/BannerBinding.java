/*
 * Binds a layout made of a root LinearLayout and a FrameLayout found by the banner_container id,
 * with no variables and no data to push into the views. The constructor fills two slots, hands the
 * FrameLayout to the base class and keeps the root. It then schedules one rebind, and that rebind
 * only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;

public class BannerBinding extends
    FrameLayoutBindingBase {
  public static final SparseIntArray sViewsWithIds =
      new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.banner_container, 1);
  }

  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;


  public BannerBinding(DataBindingComponent bindingComponent,
      View root) {
    // Two slots: 0 is the root LinearLayout and 1 is the FrameLayout listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 2, null, sViewsWithIds));
  }

  private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only flag; any nonzero value keeps hasPendingBindings true until
      // executeBindings runs.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so every id is refused.
        return false;
    }
}
