/*
 * Abstract binding base for a session row that exposes its detail Button and keeps the bound
 * NamedItem in a public field set through bindItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.charging.items.NamedItem;

public abstract class SessionBaseBinding extends ViewDataBinding {

  public final Button button;
public  NamedItem item;
  public SessionBaseBinding(Object didl,View item,int dee,Button detail){
    super(didl,item,dee);
    this.button=detail;
  }

public abstract void bindItem(NamedItem item) ;


}
