/*
 * Declares the binding contract for a button that shows text with an icon. Subclasses store the
 * text and the owning TextImageRightButton in the public fields, and the icon view is fixed at
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.TextImageRightButton;

public abstract class TextImageRightButtonBindingBase extends ViewDataBinding {
  public final ImageView icon;
  public String text;
  public TextImageRightButton button;

  public TextImageRightButtonBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setText(String text);

  public abstract void setButton(TextImageRightButton button);
}
