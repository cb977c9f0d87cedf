/*
 * Binds the progress screen layout with no variables; its only bound value is the button label.
 * The constructor maps five slots and requests a first pass through invalidateAll. executeBindings
 * sets the button text to the hc_close string whenever the full-refresh bit is set. That happens
 * on the first pass and after any later invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import androidx.databinding.DataBindingComponent;

public class ProgressToolbarBindingImpl extends ProgressToolbarBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The toolbar, message and indicator come from the id map into slots 2 to 4. The button in
    // slot 1 and the root in slot 0 are found by their layout tags.
    sViewsWithIds.put(R.id.appBar, 2);
    sViewsWithIds.put(R.id.txt_message, 3);
    sViewsWithIds.put(R.id.circularProgressIndicator, 4);
  }

  public long dirtyFlags = -1L;

  public ProgressToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ProgressToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Toolbar) bindings[2]
        , (HcPrimaryButtonView) bindings[1]
        , (CircularProgressIndicator) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
    );
    // Both tagged views drop their mapping tags before the root is tagged with this binding.
    this.button.setTag(null);
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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
        return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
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

    if ((dirtyFlags & 0x1L) != 0) {
      // The text is looked up from the button's own resources on each full refresh, so it follows
      // the button's current configuration.
      button.setTextButton(button.getResources().getString(R.string.hc_close));
    }
  }
}
