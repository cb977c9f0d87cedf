/*
 * Detaches a SearchPresenter's search view when run: if one is present, its root view is removed
 * from the container and the reference is cleared. Running it again then does nothing.
 */
package app.charging.ui;

import android.widget.FrameLayout;

import app.presentation.ScreenView;

public final class ViewRemover implements Runnable {
  public final SearchPresenter target;

  @Override
  public final void run() {
    SearchPresenter addressView = this.target;
    ScreenView screenView = addressView.searchView;
    if (screenView != null) {
      FrameLayout frameLayout = addressView.containerView;
      frameLayout.removeView(screenView.getRootView());
      this.target.searchView = null;
    }
  }

  public ViewRemover(SearchPresenter addressView) {
    this.target = addressView;
  }
}
