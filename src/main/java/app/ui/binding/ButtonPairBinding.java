/*
 * Abstract binding base holding the layout's two buttons, a secondary and a primary custom button
 * view, which the constructor stores as public final fields for callers to configure directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcPrimaryButtonView;
import com.brinobex.ui_components.views.HcSecondaryButtonView;

public abstract class ButtonPairBinding extends ViewDataBinding {

  public final HcSecondaryButtonView secondaryButton;
  public final HcPrimaryButtonView primaryButton;
  public ButtonPairBinding(Object didl,View item,int dee,HcSecondaryButtonView secondaryButtonView,HcPrimaryButtonView primaryButtonView)
  {
    super(didl,item,dee);
    this.secondaryButton=secondaryButtonView;
    this.primaryButton=primaryButtonView;
  }
}
