/*
 * Abstract ViewDataBinding base with no fields that only forwards its three constructor arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding {

  public BaseBinding2(Object didl,View item,int dee){
    super(didl,item,dee);
  }

}
