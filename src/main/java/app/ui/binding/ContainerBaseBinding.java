/*
 * Abstract binding base pairing an included AppBarBinding, used as the header, with a FrameLayout
 * that holds the screen's content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {

  public  final  AppBarBinding header;
public final FrameLayout content;

  public ContainerBaseBinding(Object didl,View item,int dee,AppBarBinding header,FrameLayout content)
  {
    super(didl,item,dee);
    this.header=header;
   this.content=content;
  }


}
