/*
 * Abstract binding base for a menu row with an icon, a title and a ConstraintLayout container; it
 * keeps the bound HcMoreMenuItem in a public field that subclasses set through bindItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.charging.items.HcMoreMenuItem;

public abstract class IconItemBaseBinding extends ViewDataBinding {

public  final  ImageView icon; 
  public final  ConstraintLayout container;
public final  TextView title;
public  HcMoreMenuItem item;
  public IconItemBaseBinding(Object didl,View item,int dee,ImageView iconView,ConstraintLayout root,TextView txtTitle){
    super(didl,item,dee);
this.icon=iconView;
this.container=root;
this.title=txtTitle;
  }

public abstract void bindItem(HcMoreMenuItem item) ;


}
