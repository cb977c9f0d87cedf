/*
 * Abstract ViewDataBinding base with no fields that only forwards its constructor arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchScreenBaseBinding extends ViewDataBinding {

public SearchScreenBaseBinding(Object didl,View item,int dee){
  super(didl,item,dee);
}
}
