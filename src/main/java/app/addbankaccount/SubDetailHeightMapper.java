/*
 * Rx mapping function that ignores its input and emits the FrameLayout's current height in pixels;
 * the height is 0 before layout.
 */
package app.addbankaccount;

import android.widget.FrameLayout;

import io.reactivex.functions.Function;

public final class SubDetailHeightMapper<T, R> implements Function {
  public final FrameLayout subDetailView;

  public SubDetailHeightMapper(FrameLayout layout) {
    this.subDetailView = layout;
  }

  @Override
  public Object apply(Object it) {
    int height = subDetailView.getHeight();
    return height;
  }
}
