/*
 * Wraps an included view_action2 layout in a ConstraintLayout root and passes everything on to
 * that child binding: the lifecycle owner, which setFragment takes from a fragment, invalidation,
 * pending checks and executeBindings. The container has no variables and no bound views of its
 * own. Its dirty bits only record a full rebind (0x2) or a change of the whole included binding
 * (0x1).
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;

public class ViewAction2ContainerBinding extends
    ViewActionBinding {
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
  static {
    // The include under the root fills slot 1 with its binding object.
    includes.setIncludes(0,
        new String[] {"view_action2"},
        new int[] {1},
        new int[] {R.layout.view_action2});
  }

  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;


  public ViewAction2ContainerBinding(DataBindingComponent bindingComponent,
      View root) {
    // Two slots, with no id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 2, includes, null));
  }

  private ViewAction2ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field 0 is the included layout, which onChangeActionLayout handles.
    super(bindingComponent, root, 1
        , (ViewAction2Binding) bindings[1]
        );

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    if (this.action != null) {
      // Registering the child lets its rebinds be driven from this binding.
      setContainedBinding(this.action);
    }
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void setFragment(Fragment fragment) {
    // The fragment hosting the row is the lifecycle owner that the action's LiveData follow.
    this.fragment = fragment;
    setLifecycleOwner(fragment);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down lets the child observe its LiveData under the same lifecycle.
    action.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full rebind here also rebinds the action layout.
    action.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A rebind pending in the child counts as pending here.
    if (action.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActionLayout((ViewAction2Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActionLayout(ViewAction2Binding actionLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared without being read; the child is rebound on every pass.
    executeBindingsOn(action);
  }
}
