/*
 * Module object holding one View, fixed at construction and returned by ViewFactory2.
 */
package app.di.fragment;

import android.view.View;

import app.di.module.ModuleTemplate;

public final class ViewHolderView extends ModuleTemplate {
  public final View view;

  public ViewHolderView(View view) {
    this.view = view;
  }
}
