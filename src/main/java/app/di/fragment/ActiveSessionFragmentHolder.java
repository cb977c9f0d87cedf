package app.di.fragment;

import android.view.View;

import app.di.module.ModuleTemplate;

import com.brinobex.presentation.mobile.fragment.ActiveSessionFragment;

/**
 * Holds an ActiveSessionFragment and its root view. The view comes from a single getView() call in
 * the constructor, so providers use that captured view even if the fragment's view changes later.
 */
public class ActiveSessionFragmentHolder extends ModuleTemplate {

  public final ActiveSessionFragment fragment;

  public final View view;

  public ActiveSessionFragmentHolder(ActiveSessionFragment fragment) {
    this.fragment = fragment;
    this.view = fragment.getView();
  }
}
