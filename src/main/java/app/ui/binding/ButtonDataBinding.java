/*
 * Abstract base for a layout with one Button and two variables, a SelectableItemState and an
 * ActionStyle, which subclasses keep in secondaryData and primaryData through the two abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.charging.items.ActionStyle;
import app.charging.items.SelectableItemState;

public abstract class ButtonDataBinding extends ViewDataBinding {

  public ButtonDataBinding(Object bindingComponent, View root, int localFieldCount
      , Button button
      ) {
    // localFieldCount sets how many observable fields a subclass may register.
    super(bindingComponent, root, localFieldCount);
    this.button = button;
  }
  public abstract void setSecondary(SelectableItemState secondary);
  public abstract void setPrimary(ActionStyle primary);

  public SelectableItemState secondaryData;
  public ActionStyle primaryData;
  public final Button button;
}
