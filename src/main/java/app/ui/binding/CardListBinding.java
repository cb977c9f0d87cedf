/*
 * Binds a list screen whose views, a Toolbar, an add-card ImageView, a RecyclerView and the
 * ConstraintLayout root, are all handed to the base class. It has no variables, so binding only
 * tracks a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;

public class CardListBinding extends
    RecyclerToolbarBinding {
  public static final SparseIntArray sViewsWithIds =
      new SparseIntArray();

  static {
    // Slot 0 is the root; slots 1 to 3 of the four-slot array are located by these ids.
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.btnAddCard, 2);
    sViewsWithIds.put(R.id.list, 3);
  }


  public long mDirtyFlags = -1L;


  public CardListBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Toolbar) bindings[1]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[3]
        , (ConstraintLayout) bindings[0]
        );

    // rootLayout is the base-class field filled from slot 0; its mapping tag is cleared here.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);

    // Leaves a rebind pending from construction; executeBindings then just resets the flag.
    invalidateAll();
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
        // Accepts no variables, so every id is refused.
        return false;
    }
}
