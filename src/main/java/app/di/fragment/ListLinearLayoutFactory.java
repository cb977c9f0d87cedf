/*
 * Returns the rootLayout LinearLayout of the ListLayoutBaseBinding kept in a ComponentHolder, read
 * each time get() is called.
 */
package app.di.fragment;

import android.widget.LinearLayout;

import java.util.Objects;

public final class ListLinearLayoutFactory implements w1.a.a {
  public final ComponentHolder component;

  public ListLinearLayoutFactory(ComponentHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   // A null binding throws on this access, and a null rootLayout throws at the requireNonNull
   // below.
   LinearLayout proxyInjectListLayout = component.binding.rootLayout;
    Objects.requireNonNull(proxyInjectListLayout, "Cannot return null from a non-@Nullable @Provides method");
    return proxyInjectListLayout;
  }
}
