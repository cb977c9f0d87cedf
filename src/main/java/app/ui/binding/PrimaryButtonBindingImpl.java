/*
 * Binds a StartStopSessionItem to a primary button's text and state. The item is observed under
 * local field 0, and its notifications set a separate dirty bit for each property. executeBindings
 * can then copy only the title, only the state, or both. setButtonState and invalidateAll force
 * both.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.StartStopSessionItem;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import androidx.databinding.DataBindingComponent;

public class PrimaryButtonBindingImpl extends PrimaryButtonBinding {
  /**
   * Bits: 0x1 is a new item, 0x2 a title change, 0x4 a state change and 0x8 a full refresh from
   * invalidateAll.
   */
  public long dirtyFlags = -1L;

  public PrimaryButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1
        , (HcPrimaryButtonView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
    );
    this.button.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setButtonState(@Nullable StartStopSessionItem buttonState) {
    // Observing the item makes its property notifications arrive in onFieldChange under local
    // field 0.
    updateRegistration(0, buttonState);
    this.buttonState = buttonState;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(86);
    requestRebind();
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
        if (86 == variableId) {
            setButtonState((StartStopSessionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeButtonState((StartStopSessionItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeButtonState(StartStopSessionItem buttonState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 79) {
      // title changed
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 13) {
      // state changed
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the flags under the lock means a notification that arrives mid-pass
      // sets new bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String buttonStateTitle = null;
    HcPrimaryButtonView.ButtonState buttonStateState = null;
    StartStopSessionItem buttonState = this.buttonState;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x1, 0x4 and 0x8 combined. A title-only change leaves the flags at 0x2, and 0x2 &
        // 0xd is 0, so the state is not reread.
        if ((dirtyFlags & 0xdL) != 0) {

          // A null item leaves both values null, so the button is given a null title and a null
          // state.
          if (buttonState != null) {
            // read buttonState.state
            buttonStateState = buttonState.buttonState;
          }
        }

        // 0xb is 0x1, 0x2 and 0x8 combined. A state-only change leaves 0x4, and 0x4 & 0xb is 0, so
        // the title is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
          if (buttonState != null) {
            // read buttonState.title
            buttonStateTitle = buttonState.title;
          }
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      this.button.setTextButton(buttonStateTitle);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.button.setState(buttonStateState);
    }
  }
}
