/*
 * Binds a FrameLayout root that holds a Toolbar and a dropdown-anchor FrameLayout, both of which
 * are passed to the base class. There are no variables, so the binding tracks only a single dirty
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brinobex.businessapp.R;

public class PlaceAutocompleteBinding extends
    ToolbarBindingBase {
  public static final SparseIntArray sViewsWithIds =
      new SparseIntArray();

  static {
    // Slots 1 and 2 are found by these ids; slot 0 is the root, kept as container.
    sViewsWithIds.put(R.id.search_view_dropdown_anchor, 1);
    sViewsWithIds.put(R.id.place_autocomplete_toolbar, 2);
  }

  public final FrameLayout container;

  public long mDirtyFlags = -1L;


  public PlaceAutocompleteBinding(DataBindingComponent bindingComponent,
      View root) {
    // Three slots in total, with no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 3, null, sViewsWithIds));
  }

  private PlaceAutocompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Toolbar) bindings[2]
        , (FrameLayout) bindings[1]
        );

    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);

    // Leaves a rebind pending from construction; that rebind only clears the flag.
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
      // 0x1 is the only flag; it is set here and cleared by executeBindings.
      mDirtyFlags = 0x1L;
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
}
