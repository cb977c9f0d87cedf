/*
 * Binds a title, a subtitle, a visibility flag and an AddDataView to the views held by the base
 * class. Each setter stores its value, sets one bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits under the lock and touches only the views whose
 * bits are set. The image's click listener is created once and reused, pointing at whichever
 * AddDataView was bound last; on click it turns that view's state into a submit or cancel action
 * for its handler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.charging.items.AddVehicleItem;
import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.AddDataView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AddDataBindingImpl extends AddDataBindingBase {
  // views
  public final ConstraintLayout mboundView0;

  /**
   * Pending-change bits: 0x1 visible, 0x2 title, 0x4 subtitle, 0x8 AddDataView, 0x10 everything.
   * The constructor's invalidateAll replaces this initial all-ones value with 0x10.
   */
  public long mDirtyFlags = -1L;

  public AddDataBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a four-slot array: slot 0 is the root ConstraintLayout, 1 the title, 2 the
    // subtitle and 3 the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  // Receives the views mapped once by the public constructor.
  private AddDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1],
        (TextView) bindings[2]);

    // With the mapped views now held in fields, their tags are cleared.
    this.imageView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];

    this.mboundView0.setTag(null);

    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    // Registers this binding on the root under R.id.dataBinding so it can be looked up from the
    // view.
    root.setTag(R.id.dataBinding, this);
    // Marks everything dirty so the first pass writes all four values to the views, nulls
    // included.
    invalidateAll();
  }

  @Override
  public void setVisible(Boolean visible) {
    this.visible = visible;
    // mDirtyFlags is shared with executeBindings, which reads and clears it under the same lock.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 39 is the id that setVariable routes back to this setter.
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void setAddDataView(AddDataView addDataView) {
    this.addDataView = addDataView;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear happen in one locked step. A setter that runs after this point sets a
      // bit that stays for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean visible = this.visible;
    String title = this.title;
    String subtitle = this.subtitle;
    AddDataView addDataView = this.addDataView;

    int vieVisibility = 0;
    Boolean viewVisibleBoolean = false;
    AddDataClickListener viewViewAddDataViewAndroidVie = null;

    // Runs when visible changed or on a full invalidate (0x10). safeUnbox turns a null Boolean
    // into false, so an unset visible hides the title.
    if ((dirtyFlags & 0x11L) != 0) {
      viewVisibleBoolean = ViewDataBinding.safeUnbox(visible);
      if ((dirtyFlags & 0x11L) != 0) {
        if (viewVisibleBoolean) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }

      // 0 is View.VISIBLE; false gives GONE, which also frees the title's layout space. Example:
      // setVisible(false) sets 0x1, this block yields GONE, and of the view writes below only the
      // titleView visibility line runs.
      vieVisibility = ((viewVisibleBoolean) ? (0) : (android.view.View.GONE));
    }
    // Runs when the AddDataView changed or on a full invalidate. With a null view the local stays
    // null, and the image's click listener is cleared below.
    if ((dirtyFlags & 0x18L) != 0) {
      if (addDataView != null) {
        // One listener instance is created lazily and kept; later passes only repoint its value
        // field.
        viewViewAddDataViewAndroidVie = mViewAddDataViewAndroidViewOnClickListener;
        if (viewViewAddDataViewAndroidVie == null) {
          viewViewAddDataViewAndroidVie = new AddDataClickListener();
          mViewAddDataViewAndroidViewOnClickListener = viewViewAddDataViewAndroidVie;
        }
        viewViewAddDataViewAndroidVie.value = addDataView;
      }
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // Visibility is applied to the title only; the subtitle keeps its own.
      this.titleView.setVisibility(vieVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.imageView.setOnClickListener(viewViewAddDataViewAndroidVie);
    }
    // Example: setTitle("A") sets 0x2. 0x2 & 0x12 is nonzero, so this runs, while the 0x11, 0x18
    // and 0x14 blocks are skipped.
    if ((dirtyFlags & 0x12L) != 0) {
      // The adapter leaves the view untouched when the new text matches the current one.
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any setter or invalidateAll has left a bit that executeBindings has not yet
      // consumed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment, not OR: 0x10 alone selects every block, since each mask tested in
      // executeBindings includes it.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are registered (field count 0), so there is nothing to react to.
    return false;
  }

  // Listener Stub Implementations

  public static class AddDataClickListener implements android.view.View.OnClickListener{
    /**
     * The AddDataView whose state decides the action. executeBindings sets it to a non-null view
     * before the listener is attached.
     */
    public AddDataView value;

    @Override
    public void onClick(android.view.View arg0) {
      AddDataView value = this.value;
      AddDataView.State state = value.getState();
      // A null state, or a state of any other type, makes the click do nothing.
      if (state != null) {
        // Each state forwards its own action state to the change-state callback.
        if (state instanceof AddDataView.State.Empty) {
          AddDataView.ChangeStateAction changeStateAction = value.changeStateAction;
          // Without a change-state callback the branch ends in an exception instead of dispatching
          // the action.
          if (changeStateAction == null) {
            x1.m.b.i.g("changeStateAction");
            throw null;
          }
          AddDataView.Action.SubmitAction actionState = AddDataView.Action.SubmitAction.INSTANCE;
          // The cast fails unless the action is an AddVehicleItem.
          AddVehicleItem handler = (AddVehicleItem) changeStateAction;
          handler.actions.accept(actionState);
        } else if (state instanceof AddDataView.State.Filled) {
          AddDataView.ChangeStateAction changeStateAction = value.changeStateAction;
          if (changeStateAction == null) {
            x1.m.b.i.g("changeStateAction");
            throw null;
          }
          AddDataView.Action.CancelAction actionState = AddDataView.Action.CancelAction.INSTANCE;
          AddVehicleItem handler = (AddVehicleItem) changeStateAction;
          handler.actions.accept(actionState);
        }
      }
    }
  }

  /**
   * Cached listener reused across passes; null until the first pass with a non-null AddDataView.
   */
  public AddDataClickListener mViewAddDataViewAndroidViewOnClickListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps each variable id to its setter and returns false for any id this layout does not
        // declare. A value of the wrong type fails at the cast.
        if (39 == variableId) {
            setVisible((Boolean) variable);
        } else if (73 == variableId) {
            setTitle((String) variable);
        } else if (79 == variableId) {
            setSubtitle((String) variable);
        } else if (84 == variableId) {
            setAddDataView((AddDataView) variable);
        } else {
            return false;
        }
        return true;
    }
}
