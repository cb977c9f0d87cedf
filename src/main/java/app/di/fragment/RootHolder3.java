/*
 * Module object holding one root View, fixed at construction and returned by ViewFactory4.
 */
package app.di.fragment;

import android.view.View;

import app.di.module.ModuleTemplate;

public final class RootHolder3 extends ModuleTemplate {

  public final View root;

  public RootHolder3 (View root){
    this.root = root;
  }

}
