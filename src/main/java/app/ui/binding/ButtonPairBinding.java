package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brinobex.ui_components.views.HcPrimaryButtonView;
import com.brinobex.ui_components.views.HcSecondaryButtonView;

/**
 * Holds a secondary and a primary button; the constructor takes them in that order.
 */
public abstract class ButtonPairBinding extends ViewDataBinding {

  public final HcSecondaryButtonView secondary;
  public final HcPrimaryButtonView primary;
  public ButtonPairBinding(Object didl,View item,int dee,HcSecondaryButtonView secondaryButtonView,HcPrimaryButtonView primaryButtonView)
  {
    super(didl,item,dee);
    this.secondary=secondaryButtonView;
    this.primary=primaryButtonView;
  }
}
