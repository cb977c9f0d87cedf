/*
 * Binds a scrolling layout that holds a Lottie animation view, a button and several text views,
 * and sends two click actions to an EmailLoginView view model. The constructor maps the inflated
 * views into slots, creates two ClickListener instances with ids 1 and 2, and marks everything
 * dirty. The view model arrives through setViewModel or setVariable and is read only when a click
 * happens, so changing it needs no view update. executeBindings only attaches the two listeners,
 * and only on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.business.details.EmailLoginView;
import app.ui.radio.ClickListener;
import com.airbnb.lottie.LottieAnimationView;
import com.brinobex.businessapp.R;
import androidx.databinding.DataBindingComponent;

public class AnimatedScrollBinding extends
    LottieActionBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds =
      new SparseIntArray();

  static {
    // Slot numbers index the array that mapBindings returns; these three views are found by id,
    // while slots 0 to 2 are filled without an entry here.
    sViewsWithIds.put(R.id.animation_view, 3);
    sViewsWithIds.put(R.id.textView9, 4);
    sViewsWithIds.put(R.id.textView11, 5);
  }

  public final ScrollView mboundView0;

  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback1;

  /**
   * Starting at -1 sets every bit until the constructor's invalidateAll replaces it; bit 0x1 marks
   * a new view model and 0x2 a full rebind.
   */
  public long mDirtyFlags = -1L;


  public AnimatedScrollBinding(DataBindingComponent bindingComponent,
      View root) {
    // Six slots: the root at 0, then views up to index 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 6, null, sViewsWithIds));
  }

  private AnimatedScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[3]
        , (Button) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );

    // Clears the tag the layout used to mark this view for mapping, which leaves the tag free for
    // other use.
    this.button.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    // Stores this binding on the root so it can be looked up from the view later.
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    // onItemClick switches on ids 1 and 2, the same ids given to these two listeners.
    mCallback1 = new ClickListener(this, 1);

    // Schedules the first full bind, so executeBindings attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than ORing into them, because 0x2 alone covers everything this
      // binding sets on its views.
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
  public void setViewModel(EmailLoginView ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the view model dirty; no view reads it during binding, so the resulting rebind only
      // clears the flag.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that variable 86, the id setVariable maps to the view model,
    // has changed.
    notifyPropertyChanged(86);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onItemClick(int id, View view) {

        EmailLoginView viewModel = null;

    // Id 1 comes from mCallback1 on the title view and calls hideProgress; id 2 comes from
    // mCallback2 on the button and calls clearInput. A null view model or any other id does
    // nothing.
    switch(id) {
      case 1:
        viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = ((viewModel) != (null));
        if (viewModelJavaLangObjectNull) {
          viewModel.hideProgress();
        }
        break;
      case 2:
        viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull1 = false;
        viewModelJavaLangObjectNull1 = ((viewModel) != (null));
        if (viewModelJavaLangObjectNull1) {
          viewModel.clearInput();
        }
        break;
    }
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a change made while binding is kept for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full rebind because nothing they depend on changes later;
    // the view model is looked up at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.button.setOnClickListener(mCallback2);
      this.titleView.setOnClickListener(mCallback1);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (86 == variableId) {
            setViewModel((EmailLoginView) variable);
        } else {
            return false;
        }
        return true;
    }
}
