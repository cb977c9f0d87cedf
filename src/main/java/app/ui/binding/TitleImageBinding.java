/*
 * Binds a row of an image and text views to an observable ManagementItemVm. The view model is
 * registered as local field 0, so its property changes come back through onFieldChange with a
 * field id that selects a dirty bit. executeBindings then updates only the view that reads that
 * property: iconResId goes to the image and subtitle to the title text view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.charging.items.ManagementItemVm;
import app.ext.common.CommonExtensionsKt;
import com.brinobex.businessapp.R;

public class TitleImageBinding extends
    ImageTextBinding {
  public static final SparseIntArray sViewsWithIds =
      new SparseIntArray();

  static {
    // Only the third TextView is found by id; slots 1 and 2 are filled without an entry here.
    sViewsWithIds.put(R.id.txt_title, 3);
  }

  public final ConstraintLayout mboundView0;

  /**
   * Bits: 0x1 new view model, 0x2 subtitle changed, 0x4 icon changed, 0x8 full rebind.
   */
  public long mDirtyFlags = -1L;


  public TitleImageBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TitleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, used to observe the view model itself.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.image.setTag(null);
    this.title.setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            setViewModel((ManagementItemVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
  public void setViewModel(ManagementItemVm ViewModel) {
    // Moves the observer from any previous view model to this one before storing it, so changes in
    // the old item stop causing rebinds.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists; any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ManagementItemVm) object, fieldId);
    }
    return false;
  }
  // 0: whole view model, 56: subtitle, 34: icon
  private boolean onChangeViewModel(ManagementItemVm ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 56) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 34) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelSubtitle = null;
    int viewModelIconResId = 0;
    ManagementItemVm viewModel = this.viewModel;

    // 0xf is every bit; 0xb = 0x1|0x2|0x8 selects the subtitle read and 0xd = 0x1|0x4|0x8 the icon
    // read. For example, an icon change alone (0x4) passes 0xd but not 0xb, so only the image is
    // updated.
    if ((dirtyFlags & 0xfL) != 0) {

          if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                  // read viewModel.subtitle
                  viewModelSubtitle = viewModel.subtitle;
                }
          }
          if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                  // read viewModel.iconResId
                  viewModelIconResId = viewModel.iconResId;
                }
          }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // With a null view model the resource id stays 0, and that is the value passed to
      // setImageResourceSafely.
      CommonExtensionsKt.setImageResourceSafely(this.image, viewModelIconResId);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // The title view shows the view model's subtitle field.
      TextViewBindingAdapter.setText(this.title, viewModelSubtitle);
    }
  }
}
