/*
 * Module object holding one root View, fixed at construction and returned by ViewFactory.
 */
package app.di.fragment;

import android.view.View;

import app.di.module.ModuleTemplate;

public final class RootViewHolder extends ModuleTemplate {
    public final View root;

    public RootViewHolder(View root){
      this.root = root;
    }
  }
