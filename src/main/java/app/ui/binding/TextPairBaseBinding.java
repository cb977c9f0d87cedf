/*
 * Abstract binding base for two text values, each stored in a public field by a setter that
 * subclasses implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {

  public TextPairBaseBinding(Object didl,View item,int dee){
    super(didl,item,dee);
  }
public abstract void setFirstText(String text);

public String firstText;
public abstract void setSecondText(String text);

public String secondText;

}
