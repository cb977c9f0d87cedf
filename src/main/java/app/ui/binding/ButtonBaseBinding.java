/*
 * Abstract base for a binding driven by a ReportVehicleVm: the view model sits in a public field,
 * and subclasses decide how bindViewModel stores and applies it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.charging.items.ReportVehicleVm;

public abstract class ButtonBaseBinding extends ViewDataBinding {

public  ReportVehicleVm viewModel;
  public ButtonBaseBinding(Object didl,View item,int dee,TextView tv){
    super(didl,item,dee);
  }

public abstract void bindViewModel(ReportVehicleVm viewModel) ;


}
