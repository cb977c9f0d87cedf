/*
 * Abstract data-binding holder for a progress screen, with no bound variables. It holds a toolbar,
 * a message text, a circular progress indicator and a primary button, laid out in a root
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

public abstract class ProgressToolbarBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final HcPrimaryButtonView button;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtMessage;

  /**
   * The subclass fills these parameters from fixed mapping slots, so any change to this parameter
   * order needs the same change in its super call.
   */
  @SuppressWarnings("unchecked")
  public ProgressToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appBar, HcPrimaryButtonView button, CircularProgressIndicator circularProgressIndicator,
      ConstraintLayout root, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.button = button;
    this.circularProgressIndicator = circularProgressIndicator;
    this.root = root;
    this.txtMessage = txtMessage;
  }
}
