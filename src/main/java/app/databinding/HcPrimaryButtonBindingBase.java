/*
 * Declares the binding contract for a button with a progress bar. Subclasses store the text, the
 * owning HcPrimaryButtonView and a tint in the protected fields and refresh the button, while the
 * getters read those fields back. Each view is also published under a second field name: button
 * and btn, and progressBar and progress, name the same objects, and buttonContainer is the layout
 * root.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcPrimaryButtonView;

public abstract class HcPrimaryButtonBindingBase extends ViewDataBinding {
  public final Button button;
  public final ProgressBar progressBar;
  protected String text;
  protected HcPrimaryButtonView buttonView;
  protected ColorStateList tint;
  // The names HcPrimaryButtonView reads the button, the progress bar and the root container by.
  public final Button btn;
  public final ProgressBar progress;
  public final View buttonContainer;

  public HcPrimaryButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.progressBar = progressBar;
    this.btn = button;
    this.progress = progressBar;
    this.buttonContainer = _root;
  }

  public abstract void setText(String text);

  public abstract void setButtonView(HcPrimaryButtonView buttonView);

  public abstract void setTint(ColorStateList tint);

  public String getText() {
    return text;
  }

  public HcPrimaryButtonView getButtonView() {
    return buttonView;
  }

  public ColorStateList getTint() {
    return tint;
  }
}
