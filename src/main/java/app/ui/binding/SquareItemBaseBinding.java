/*
 * Abstract binding base that keeps a ConnectorItemVm in a public field and leaves bindItem to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.charging.items.ConnectorItemVm;

public abstract class SquareItemBaseBinding extends ViewDataBinding {

public  ConnectorItemVm item;
  public SquareItemBaseBinding(Object didl,View item,int dee){
    super(didl,item,dee);
  }

public abstract void bindItem(ConnectorItemVm item) ;


}
