/*
 * Declares the binding contract for a layout that shows one string: subclasses store it in text
 * and update their view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
  public String text;

  public TextBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(String text);
}
