/*
 * Binds text, an enabled flag, a tint and a PrimaryButtonView to one Button that is itself the
 * layout root. Setters set a bit in mDirtyFlags and schedule a rebind. executeBindings takes and
 * clears the bits, then updates the text, the click listener, the enabled state and the background
 * tint for the bits present. The click listener is shared across passes and calls the view's
 * action on each click.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

import androidx.databinding.ViewDataBinding;

import app.ui.components.action.Action;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.PrimaryButtonView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PrimaryButtonBindingImpl extends PrimaryButtonBindingBase {
  /**
   * Bits: 0x1 enabled, 0x2 buttonView, 0x4 tint, 0x8 text, 0x10 everything; the constructor's
   * invalidateAll replaces this initial value.
   */
  public long mDirtyFlags = -1L;

  public PrimaryButtonBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // A one-slot map: the root itself is the Button, so the view is read straight from slot 0.
    super(bindingComponent, root, 0, (Button) mapBindings(bindingComponent, root,
        1, null, null)[0]);

    this.button.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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
  public void setButtonView(PrimaryButtonView buttonView) {
    this.buttonView = buttonView;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void setTint(ColorStateList tint) {
    this.tint = tint;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setter running after this keeps its bit for the next
      // pass.
      mDirtyFlags = 0;
    }
    Boolean enabled = this.enabled;
    PrimaryButtonView buttonView = this.buttonView;
    ColorStateList tint = this.tint;
    String text = this.text;

    boolean viewEnabledBoolean = false;
    PrimaryButtonClickListener viewViewButtonViewAndroidView = null;
    int tintIsNullButtonView = 0;
    ColorStateList tintUIComponentsRViewColorColorStateS = null;

    if ((dirtyFlags & 0x11L) != 0) {
      // A null enabled unboxes to false, so an unset flag disables the button on the first pass.
      viewEnabledBoolean = ViewDataBinding.safeUnbox(enabled);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // With a null buttonView the local stays null, and the button's click listener is removed
      // below.
      if (buttonView != null) {
        viewViewButtonViewAndroidView = mViewButtonViewAndroidViewOnClickListener;
        if (viewViewButtonViewAndroidView == null) {
          viewViewButtonViewAndroidView = new PrimaryButtonClickListener();
          mViewButtonViewAndroidViewOnClickListener = viewViewButtonViewAndroidView;
        }
        viewViewButtonViewAndroidView.value = buttonView;
      }
    }
    // Example: setTint(t) with a non-null t sets 0x4, the null check gives 0, and t itself becomes
    // the background tint. With setTint(null) the color_states_primary_button list is loaded
    // instead.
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
      // Only a non-null list replaces the background tint.
      if (tintUIComponentsRViewColorColorStateS != null) {
        ViewCompat.setBackgroundTintList(this.button, tintUIComponentsRViewColorColorStateS);
      }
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
      // 0x10 alone selects every block, because each mask includes it.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are registered, so this requests no rebind.
    return false;
  }

  // Listener Stub Implementations

  public static class PrimaryButtonClickListener implements android.view.View.OnClickListener{
    /**
     * Set to the bound view before the listener is attached.
     */
    public PrimaryButtonView value;

    @Override
    public void onClick(android.view.View arg0) {
      PrimaryButtonView value = this.value;
      Action actionRequired = value.actionRequired;
      // A missing action ends the click in an exception instead of calling perform.
      if (actionRequired == null) {
        x1.m.b.i.g("actionRequired");
        throw null;
      }
      actionRequired.perform();
    }
  }

  /**
   * Created on the first pass with a non-null buttonView and reused.
   */
  public PrimaryButtonClickListener mViewButtonViewAndroidViewOnClickListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type fails at the cast.
        if (75 == variableId) {
            setText((String) variable);
        } else if (84 == variableId) {
            setButtonView((PrimaryButtonView) variable);
        } else if (36 == variableId) {
            setEnabled((Boolean) variable);
        } else if (14 == variableId) {
            setTint((ColorStateList) variable);
        } else {
            return false;
        }
        return true;
    }
}
