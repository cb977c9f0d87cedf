package app.charging.ui;

import android.widget.FrameLayout;

import app.presentation.ScreenView;

/**
 * Removes the address view's current screen view from its container, if there is one.
 */
public final class ViewRemover implements Runnable {
  public final AddressView target;

  @Override
  public final void run() {
    AddressView addressView = this.target;
    ScreenView screenView = addressView.screenView;
    // A null check makes repeated runs do nothing; clearing the field afterwards keeps a second
    // run from removing the view again.
    if (screenView != null) {
      FrameLayout frameLayout = addressView.container;
      frameLayout.removeView(screenView.getRootView());
      this.target.screenView = null;
    }
  }

  public ViewRemover(AddressView addressView) {
    this.target = addressView;
  }
}
