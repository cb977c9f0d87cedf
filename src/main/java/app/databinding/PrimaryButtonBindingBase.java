/*
 * Declares the binding contract for a single button. Subclasses store the text, the owning
 * PrimaryButtonView, an enabled flag and a tint in the public fields and refresh the button passed
 * in at construction.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.PrimaryButtonView;

public abstract class PrimaryButtonBindingBase extends ViewDataBinding {
  public final Button button;
  public String text;
  public PrimaryButtonView buttonView;
  public Boolean enabled;
  public ColorStateList tint;

  public PrimaryButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setText(String text);

  public abstract void setButtonView(PrimaryButtonView buttonView);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setTint(ColorStateList tint);
}
