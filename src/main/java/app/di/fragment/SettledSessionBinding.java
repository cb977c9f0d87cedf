/*
 * Holds the SettledSessionFragment whose view SettledSessionListProvider searches for the
 * settled_session_list ListView.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;

import com.brinobex.presentation.mobile.fragment.SettledSessionFragment;

/**
 * Wraps fragment dependency
 */
public class SettledSessionBinding extends ModuleTemplate {
  public final SettledSessionFragment fragment;

  public SettledSessionBinding(SettledSessionFragment fragment) {
    this.fragment = fragment;
  }
}
