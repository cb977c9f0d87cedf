/*
 * Abstract binding base for a screen with a ConstraintLayout root, a Toolbar and a RecyclerView;
 * the constructor only stores the three views for callers to set up.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

  public  final Toolbar toolbar;
public  final  RecyclerView recyclerView;
  public final  ConstraintLayout root;

  public RecyclerBinding(Object didl,View item,int dee,Toolbar toolbar,RecyclerView view,ConstraintLayout root)
  {
    super(didl,item,dee);
  this.toolbar=toolbar;
   this.recyclerView=view;
   this.root=root;
  }



}
