/*
 * Keeps a ChargeCardListFragment and the view it returned at construction time.
 */
package app.di.fragment;

import android.view.View;

import app.di.module.ModuleTemplate;

import com.brinobex.presentation.mobile.fragment.ChargeCardListFragment;

/**
 * Wraps fragment dependency
 */
public class ChargeCardListBinding extends ModuleTemplate {
  public final ChargeCardListFragment fragment;
  public final View view;

  public ChargeCardListBinding(ChargeCardListFragment fragment) {
    this.fragment = fragment;
    // The view is read once here, so building this before the fragment has a view leaves it null
    // and ChargeCardListViewProvider then throws.
    view = fragment.getView();
  }
}
