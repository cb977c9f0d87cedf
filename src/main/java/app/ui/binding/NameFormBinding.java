/*
 * Binds a two-field name form, using two-way text binding, to a ScreenSource view model, together
 * with an included view_action2 layout. The first-name field shows and edits the view model's hint
 * LiveData, and the last-name field does the same for its footer LiveData. executeBindings pushes
 * LiveData values into the fields, and the two InverseBindingListeners write user edits back. Each
 * LiveData is registered as a local field, so a value change comes back through onFieldChange,
 * sets its own dirty bit and rebinds only the field that reads it. Lifecycle owner, invalidation
 * and pending checks are passed on to the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.business.details.StateHolder.ScreenSource;
import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.NoAutoFillTextInputEditText;
import com.brinobex.presentation.mobile.widget.design.InputLayout;

public class NameFormBinding extends
    InputLayoutBinding {
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
  public static final SparseIntArray sViewsWithIds;

  static {
    // The include sits under the root and fills slot 3 with its binding; slots 1 and 2 are the two
    // edit fields, and slots 4 to 6 are found by id.
    includes.setIncludes(0,
        new String[] {"view_action2"},
        new int[] {3},
        new int[] {R.layout.view_action2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView10, 4);
    sViewsWithIds.put(R.id.first_name_layout, 5);
    sViewsWithIds.put(R.id.last_name_layout, 6);
  }

  public final ConstraintLayout mboundView0;
  public final NoAutoFillTextInputEditText firstName;
  public final NoAutoFillTextInputEditText lastName;

  /**
   * Bits: 0x1 included layout, 0x2 footer value, 0x4 hint value, 0x8 new view model, 0x10 full
   * rebind.
   */
  public long mDirtyFlags = -1L;


  public NameFormBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 7, includes, sViewsWithIds));
  }

  private NameFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: 0 is the included layout, 1 the footer LiveData and 2 the hint LiveData.
    super(bindingComponent, root, 3
        , (InputLayout) bindings[5]
        , (InputLayout) bindings[6]
        , (ViewAction2Binding) bindings[3]
        , (TextView) bindings[4]
        );

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.firstName = (NoAutoFillTextInputEditText) bindings[1];
    this.firstName.setTag(null);
    this.lastName = (NoAutoFillTextInputEditText) bindings[2];
    this.lastName.setTag(null);
    if (this.actionLayout != null) {
      setContainedBinding(this.actionLayout);
    }
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout's LiveData are observed under the same owner as this form.
    actionLayout.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setViewModel((ScreenSource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x10 is set, and every mask in executeBindings includes it, so every part is rebound.
      mDirtyFlags = 0x10L;
    }
    actionLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (actionLayout.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public void setViewModel(ScreenSource ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 runs both the footer and the hint branches, since either LiveData may differ in the
      // new view model.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(86);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActionLayout((ViewAction2Binding) object, fieldId);
      case 1 :
        return onChangeViewModelFooter((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelHint((MutableLiveData<String>) object, fieldId);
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
  private boolean onChangeViewModelFooter(MutableLiveData<String> ViewModelFooter, int fieldId) {
    // Field id 0 is the LiveData value itself changing; only then is the footer bit set.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHint(MutableLiveData<String> ViewModelHint, int fieldId) {
    if (fieldId == 0) {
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
    String viewModelFooterGetValue = null;
    MutableLiveData<String> viewModelFooter = null;
    String firstNameHint = null;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ScreenSource viewModel = mViewModel;
    MutableLiveData<String> viewModelHint = null;

    // 0x1e is the union of the footer mask 0x1a and the hint mask 0x1c, so a change only in the
    // included layout (0x1) skips both reads.
    if ((dirtyFlags & 0x1eL) != 0) {


      // 0x1a = footer 0x2 | view model 0x8 | full 0x10. For example, a footer value change alone
      // gives 0x2, so only lastName is updated and the hint branch is skipped.
      if ((dirtyFlags & 0x1aL) != 0) {

            // read viewModel.footer
            viewModelFooter = viewModel != null ? viewModel.getFooter() : null;

            // Re-registers local field 1 on the current footer LiveData in place of any earlier
            // one, so later value changes arrive through onChangeViewModelFooter. A null view
            // model gives a null LiveData and a null text.
            updateLiveDataRegistration(1, viewModelFooter);


            if (viewModelFooter != null) {
              // read viewModel.footer.getValue()
              viewModelFooterGetValue = viewModelFooter.getValue();
            }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

            // read viewModel.hint
            viewModelHint = viewModel != null ? viewModel.getHint() : null;

            // Same as the footer, but for the hint LiveData under local field 2.
            updateLiveDataRegistration(2, viewModelHint);


            if (viewModelHint != null) {
              // read viewModel.hint.getValue()
              firstNameHint = viewModelHint.getValue();
            }
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // The first-name field shows the value of the hint LiveData as its text, not as a hint
      // attribute.
      TextViewBindingAdapter.setText(this.firstName, firstNameHint);
    }
    // Text watchers are attached only on a full rebind; after each edit they call the inverse
    // listeners below.
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.firstName, null, null, null, firstNameListener);
      TextViewBindingAdapter.setTextWatcher(this.lastName, null, null, null, lastNameListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.lastName, viewModelFooterGetValue);
    }
    // The included layout is rebound on every pass, whatever the flags.
    executeBindingsOn(actionLayout);
  }
  // Inverse of viewModel.hint.getValue()
  public InverseBindingListener firstNameListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Reads the field's current text and stores it in the hint LiveData, and writes nothing if
        // the view model or its hint is null. Setting the value leads back through
        // onChangeViewModelHint to a rebind that sets the same text, which the text adapter skips
        // when it is unchanged.
        String viewModelHintGetValue = TextViewBindingAdapter.getTextString(firstName);
        ScreenSource viewModel = mViewModel;
        MutableLiveData<String> viewModelHint = viewModel != null ? viewModel.getHint() : null;

            if (viewModel != null && viewModelHint != null) {
                viewModelHint.setValue(viewModelHintGetValue);
            }
    }
  };
  // Inverse of viewModel.footer.getValue()
  public InverseBindingListener lastNameListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Does the same as firstNameListener, but for the last-name field and the footer LiveData.
        String viewModelFooterJavaLangStringlastName = TextViewBindingAdapter.getTextString(lastName);
        ScreenSource viewModel = mViewModel;
        MutableLiveData<String> viewModelFooter = viewModel != null ? viewModel.getFooter() : null;

            if (viewModel != null && viewModelFooter != null) {
                viewModelFooter.setValue(viewModelFooterJavaLangStringlastName);
            }
    }
  };
}
