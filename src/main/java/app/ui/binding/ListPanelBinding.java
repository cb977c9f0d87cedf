/*
 * Abstract binding base for a panel that combines two included bindings, a logo panel and a
 * no-charge-points message, with a ListLayout, all stored as public final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.ListLayout;

public abstract class ListPanelBinding extends ViewDataBinding {

  public final FlagsBinding logoPanel;
public final TextBindingBase noChargePoints;
public final ListLayout list;

  public ListPanelBinding(Object didl,View item,int dee,FlagsBinding logos,TextBindingBase noChargePoints,ListLayout list) {
    super(didl,item,dee);
    this.logoPanel=logos;
    this.noChargePoints=noChargePoints;
    this.list=list;
  }
}
