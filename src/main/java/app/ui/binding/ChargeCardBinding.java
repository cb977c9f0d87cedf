/*
 * Binds a card-number entry form: a text field inside an InputLayout, an error line, a partner
 * section with text and logo, a not-supported message, a store button, an error ViewStub and an
 * included view_action2 layout. The constructor fills twelve slots, wraps the stub in a
 * ViewStubProxy and registers the included binding as a child. Lifecycle owner, invalidation,
 * pending checks and executeBindings are all passed on to that child. The form has no variables of
 * its own, so a rebind only clears the flags and runs the child bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

public class ChargeCardBinding extends
    InputFormBinding {
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
  public static final SparseIntArray sViewsWithIds;
  static {
    // view_action2 is included under the root (slot 0) and lands in slot 1 as its own binding
    // object rather than as a View.
    includes.setIncludes(0,
        new String[] {"view_action2"},
        new int[] {1},
        new int[] {R.layout.view_action2});
    // The remaining slots, 2 to 11, are found by these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_stub, 2);
    sViewsWithIds.put(R.id.text_input_layout, 3);
    sViewsWithIds.put(R.id.charge_card_number, 4);
    sViewsWithIds.put(R.id.txt_error_bellow, 5);
    sViewsWithIds.put(R.id.partner_container, 6);
    sViewsWithIds.put(R.id.provider_text, 7);
    sViewsWithIds.put(R.id.provider_logo, 8);
    sViewsWithIds.put(R.id.not_supported_container, 9);
    sViewsWithIds.put(R.id.message_text, 10);
    sViewsWithIds.put(R.id.btn_store, 11);
  }

  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;


  public ChargeCardBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 12, includes, sViewsWithIds));
  }

  private ChargeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 1 reserves field 0, which onFieldChange treats as the included action
    // layout.
    super(bindingComponent, root, 1
        , (TextView) bindings[11]
        , (TextInputEditText) bindings[4]
        , new ViewStubProxy((ViewStub) bindings[2])
        , (TextView) bindings[10]
        , (ViewAction2Binding) bindings[1]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[8]
        , (TextView) bindings[7]
        , (InputLayout) bindings[3]
        , (TextView) bindings[5]
        );

    // Lets the stub's binding, once it is inflated, report to this binding as its parent.
    bindingState.setContainingBinding(this);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes the included binding a child, so its rebinds run through this one.
    if (this.actionBinding != null) {
      setContainedBinding(this.actionBinding);
    }
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout follows the same lifecycle owner as this form.
    actionBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 marks a full rebind; 0x1 is the action-layout bit that onChangeActionLayout sets.
      mDirtyFlags = 0x4L;
    }
    // Invalidating the child as well keeps both layouts in step.
    actionBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts, so a caller waiting on this binding waits
    // for the child too.
    if (actionBinding.hasPendingBindings()) {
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
    // Field id 0 means the whole included binding changed; other field ids are ignored.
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
    // The flags are not inspected, since this form has no views of its own to update; the included
    // layout is rebound on every pass.
    executeBindingsOn(actionBinding);
    // the stub's binding exists only once it has been inflated
    ViewDataBinding stubBinding = bindingState.getBinding();
    if (stubBinding != null) {
      executeBindingsOn(stubBinding);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
