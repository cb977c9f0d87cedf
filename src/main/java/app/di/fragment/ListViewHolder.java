package app.di.fragment;

import android.view.View;

import app.di.module.ModuleTemplate;

/**
 * Module holding a root View in a public, non-final field.
 */
public class ListViewHolder extends ModuleTemplate {
  public View root;

  public ListViewHolder(View root) {
    this.root = root;
  }
}
