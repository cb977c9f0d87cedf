/*
 * Abstract binding base for a list screen: it keeps the ListLayout and its LinearLayout container
 * as final fields and holds a SavedStateHolder view model that subclasses set through
 * bindViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.charging.ui.SavedStateHolder;

import com.brinobex.presentation.mobile.widget.ListLayout;

public abstract class ListBaseBinding extends ViewDataBinding {

  public  final  ListLayout list;
public final LinearLayout listContainer;

public  SavedStateHolder viewModel;
  public ListBaseBinding(Object didl,View item,int dee,ListLayout list,LinearLayout root) {
    super(didl,item,dee);
    this.list=list;
    this.listContainer=root;
  }

public abstract void bindViewModel(SavedStateHolder viewModel) ;


}
