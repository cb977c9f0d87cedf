/*
 * Returns the textLabel TextView of the noChargePoints binding inside a FavouritesHolder's
 * ListPanelBinding, read on each get() call.
 */
package app.di.fragment;

import android.widget.TextView;

import java.util.Objects;

public final class TextViewFactory implements w1.a.a {
  public final FavouritesHolder component;

  public TextViewFactory(FavouritesHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   // A null binding or noChargePoints throws here, and a null textLabel throws at the
   // requireNonNull below.
   TextView proxyReturnNoChargePoints = component.binding.noChargePoints.textLabel;
    Objects.requireNonNull(proxyReturnNoChargePoints, "Cannot return null from a non-@Nullable @Provides method");
    return proxyReturnNoChargePoints;
  }
}
