/*
 * Declares the binding contract for a text-only button. Subclasses store the text and the owning
 * HcSecondaryButtonView in the public fields and update the single label view, which is exposed
 * under both label and txtButton.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcSecondaryButtonView;

public abstract class HcSecondaryButtonBindingBase extends ViewDataBinding {
  public final TextView label;
  // The name the button view reads the label by.
  public final TextView txtButton;
  public String text;
  public HcSecondaryButtonView buttonView;

  public HcSecondaryButtonBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.txtButton = label;
  }

  public abstract void setText(String text);

  public abstract void setButtonView(HcSecondaryButtonView buttonView);
}
