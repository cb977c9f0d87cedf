/*
 * Binds text to the label and an HcSecondaryButtonView to clicks on the root FrameLayout. Setters
 * set a bit and schedule a rebind. executeBindings reads and clears the bits under the lock,
 * writes the label text and installs the shared click listener, which calls the view's action on
 * every click.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.components.action.Action;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcSecondaryButtonView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HcSecondaryButtonBindingImpl extends HcSecondaryButtonBindingBase {
  // views
  public final FrameLayout mboundView0;

  /**
   * Bits: 0x1 text, 0x2 buttonView, 0x8 everything. The masks 0x9 and 0xa each include the
   * full-invalidate bit, and the constructor's invalidateAll replaces the initial all-ones value.
   */
  public long mDirtyFlags = -1L;

  public HcSecondaryButtonBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Two slots: 0 is the root FrameLayout and 1 the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  // Receives the views mapped once by the public constructor.
  private HcSecondaryButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);

    this.mboundView0 = (FrameLayout) bindings[0];

    this.mboundView0.setTag(null);

    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setText(String text) {
    this.text = text;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void setButtonView(HcSecondaryButtonView buttonView) {
    this.buttonView = buttonView;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing together under the lock keeps any bit a setter adds afterwards for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = this.text;
    HcSecondaryButtonView buttonView = this.buttonView;
    HcSecondaryButtonClickListener viewViewButtonViewAndroidView = null;

    // Example: setButtonView(v) sets 0x2. 0x2 & 0xa is nonzero, so the listener is repointed at v
    // and set on the root, while the text block (0x9) is skipped.
    if ((dirtyFlags & 0xaL) != 0) {
      // A null buttonView leaves the local null, which removes the root's click listener.
      if (buttonView != null) {
        viewViewButtonViewAndroidView = mViewButtonViewAndroidViewOnClickListener;
        if (viewViewButtonViewAndroidView == null) {
          viewViewButtonViewAndroidView = new HcSecondaryButtonClickListener();
          mViewButtonViewAndroidViewOnClickListener = viewViewButtonViewAndroidView;
        }
        viewViewButtonViewAndroidView.value = buttonView;
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.label, text);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // The listener goes on the root container, so the whole frame responds to clicks, not only
      // the label.
      this.mboundView0.setOnClickListener(viewViewButtonViewAndroidView);
    }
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
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 alone selects both blocks.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  // Listener Stub Implementations

  public static class HcSecondaryButtonClickListener implements android.view.View.OnClickListener{
    public HcSecondaryButtonView value;

    @Override
    public void onClick(android.view.View arg0) {
      HcSecondaryButtonView value = this.value;
      // Unlike HcPrimaryButtonBindingImpl's listener, no state check filters the click. A missing
      // action ends it in an exception instead of calling perform.
      Action actionRequired = value.actionRequired;
      if (actionRequired == null) {
        x1.m.b.i.g("actionRequired");
        throw null;
      }
      actionRequired.perform();
    }
  }

  /**
   * Created on the first pass with a non-null buttonView and reused after that.
   */
  public HcSecondaryButtonClickListener mViewButtonViewAndroidViewOnClickListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell this layout lacks the variable.
        if (79 == variableId) {
            setText((String) variable);
        } else if (84 == variableId) {
            setButtonView((HcSecondaryButtonView) variable);
        } else {
            return false;
        }
        return true;
    }
}
