/*
 * Binds text, a tint and an HcPrimaryButtonView to a Button inside a FrameLayout. Setters record a
 * bit in mDirtyFlags and schedule a rebind. executeBindings takes and clears the bits, then sets
 * the text, the click listener, the enabled flag and the background tint, each only when its bits
 * are present. The click listener is shared across passes and runs the view's action only while
 * the view is in its Enabled or Activated state.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

import androidx.databinding.ViewDataBinding;

import app.ui.components.action.Action;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import java.util.Objects;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HcPrimaryButtonBindingImpl extends HcPrimaryButtonBindingBase {
  /**
   * Maps the progress view's id to slot 2, so mapBindings places it where the constructor reads
   * the ProgressBar. Slot 0 holds the root FrameLayout and slot 1 the Button.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress, 2);
  }

  // views
  public final FrameLayout mboundView0;

  /**
   * Pending-change bits: 0x2 buttonView, 0x4 tint, 0x8 text, 0x10 everything. The enabled line is
   * guarded by 0x11, which here is reached only through the full-invalidate bit.
   */
  public long mDirtyFlags = -1L;

  public HcPrimaryButtonBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private HcPrimaryButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (ProgressBar) bindings[2]);

    // The mapped views' tags are cleared now that fields hold them.
    this.button.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];

    this.mboundView0.setTag(null);

    root.setTag(R.id.dataBinding, this);
    // Sets 0x10, so the first pass applies the text, the listener, the enabled state and the tint.
    invalidateAll();
  }

  @Override
  public void setTint(ColorStateList tint) {
    this.tint = tint;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    // 14 is the id that setVariable routes back to this setter.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setText(String text) {
    this.text = text;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(75);
    super.requestRebind();
  }

  @Override
  public void setButtonView(HcPrimaryButtonView buttonView) {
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
      // Snapshot and clear under the lock; a bit set afterwards survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HcPrimaryButtonView buttonView = this.buttonView;
    boolean viewEnabledBoolean = false;
    HcPrimaryButtonClickListener viewViewButtonViewAndroidView = null;
    // No enabled value is bound here: the button keeps what its view's state has set.
    Boolean buttonViewEnabledButtonViewTrue = this.button.isEnabled();
    ColorStateList tintUIComponentsRViewColorColorStateS = null;
    ColorStateList tint = this.tint;
    String text = this.text;

    int tintIsNullButtonView = 0;

    if ((dirtyFlags & 0x11L) != 0) {
      viewEnabledBoolean = ViewDataBinding.safeUnbox(buttonViewEnabledButtonViewTrue);
    }
    // With no buttonView the listener local stays null, and the button's click listener is removed
    // below.
    if ((dirtyFlags & 0x12L) != 0) {
      if (buttonView != null) {
        viewViewButtonViewAndroidView = mViewButtonViewAndroidViewOnClickListener;
        if (viewViewButtonViewAndroidView == null) {
          viewViewButtonViewAndroidView = new HcPrimaryButtonClickListener();
          mViewButtonViewAndroidViewOnClickListener = viewViewButtonViewAndroidView;
        }
        viewViewButtonViewAndroidView.value = buttonView;
      }
    }
    // Example: setTint(null) sets 0x4. 0x4 & 0x14 is nonzero and the null check yields 1, so the
    // button gets the color_states_primary_button list from its context instead of a null tint.
    if ((dirtyFlags & 0x14L) != 0) {

      // read tint == null
      tintIsNullButtonView = ((tint) == (((ColorStateList) null))) ? (1) : (0);
      if((dirtyFlags & 0x14L) != 0) {
        if(tintIsNullButtonView != 0) {
            dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // A caller-supplied tint wins; otherwise the resource list is loaded with the button's
      // context.
      tintUIComponentsRViewColorColorStateS = ((tintIsNullButtonView != 0)
          ? (AppCompatResources.getColorStateList(this.button.getContext(), R.color.color_states_primary_button))
          : (tint));
    }
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.button, text);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.button.setOnClickListener(viewViewButtonViewAndroidView);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.button.setEnabled(viewEnabledBoolean);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // Only a non-null list replaces the background tint; otherwise the current one stays.
      if (tintUIComponentsRViewColorColorStateS != null) {
        ViewCompat.setBackgroundTintList(this.button, tintUIComponentsRViewColorColorStateS);
      }
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any setter or invalidateAll has left a bit unconsumed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 alone selects every block, since each mask tested in executeBindings includes it.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are registered, and returning false requests no rebind.
    return false;
  }

  // Listener Stub Implementations

  public static class HcPrimaryButtonClickListener implements android.view.View.OnClickListener{
    /**
     * Set by executeBindings to the bound view before the listener is attached.
     */
    public HcPrimaryButtonView value;

    @Override
    public void onClick(android.view.View arg0) {
      HcPrimaryButtonView value = this.value;
      // Clicks act only in the Enabled or Activated state; in any other state they are ignored.
      if (Objects.equals(value.getState(), HcPrimaryButtonView.ButtonState.EnabledState.INSTANCE)
          || Objects.equals(value.getState(), HcPrimaryButtonView.ButtonState.ActivatedState.INSTANCE)) {
        // Without an action the click ends in an exception instead of calling perform.
        Action actionRequired = value.actionRequired;
        if (actionRequired == null) {
          x1.m.b.i.g("actionRequired");
          throw null;
        }
        actionRequired.perform();
      }
    }
  }

  /**
   * Created on the first pass with a non-null buttonView and reused afterwards.
   */
  public HcPrimaryButtonClickListener mViewButtonViewAndroidViewOnClickListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; known ids are cast and forwarded to the matching setter.
        if (14 == variableId) {
            setTint((ColorStateList) variable);
        } else if (75 == variableId) {
            setText((String) variable);
        } else if (84 == variableId) {
            setButtonView((HcPrimaryButtonView) variable);
        } else {
            return false;
        }
        return true;
    }
}
