/*
 * Abstract binding base that only keeps an included AppBarBinding as the public header field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {

  public  final  AppBarBinding header;

  public HeaderBaseBinding(Object didl,View item,int dee,AppBarBinding header)
  {
    super(didl,item,dee);
    this.header=header;
  }


}
