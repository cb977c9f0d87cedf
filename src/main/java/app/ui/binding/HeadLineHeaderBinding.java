/*
 * Binds a single HeadLineHeaderView, which is the whole layout, to a HeadLineItem and copies the
 * item's title into the header. setViewModel, or setVariable with id 43, stores the item and sets
 * bit 0x1, while invalidateAll sets 0x2. executeBindings reads the title when either bit is set
 * and calls setTitle.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.business.items.HeadLineItem;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HeadLineHeaderView;

public class HeadLineHeaderBinding extends
    StateBinding {

  public long mDirtyFlags = -1L;


  public final HeadLineHeaderView headerView;

  public HeadLineHeaderBinding(DataBindingComponent bindingComponent,
      View root) {
    // One slot and no id table: the root is the header view itself.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 1, null, null));
  }

  private HeadLineHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);

    this.headerView = (HeadLineHeaderView) bindings[0];
    this.headerView.setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 43 is the id this layout uses for its view model; any other id returns false.
        if (43 == variableId) {
            setViewModel((HeadLineItem) variable);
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
  public void setViewModel(HeadLineItem ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 43 that setVariable accepts.
    notifyPropertyChanged(43);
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
    HeadLineItem viewModel = this.viewModel;
    String viewModelTitle = null;

    // 0x3 covers both a new item and a full rebind, and a null item passes a null title. For
    // example, after invalidateAll (0x2) with an item whose title is set, that title goes to the
    // header.
    if ((dirtyFlags & 0x3L) != 0) {

          if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.headerView.setTitle(viewModelTitle);
    }
  }
}
