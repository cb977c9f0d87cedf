/*
 * Holds a label and an icon from one layout, passed to the constructor together with the values
 * that the ViewDataBinding base needs.
 */
package com.brinobex.businessapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewNearbyModeBinding extends ViewDataBinding {
  /**
   * Assigned 0 in the static block below rather than at its declaration.
   */
  public static final int DEFAULT_VALUE;

  public final TextView label;

  public final ImageView icon;

  static {
    DEFAULT_VALUE = 0;
  }

  public ViewNearbyModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.icon = icon;
  }
}
