/*
 * Returns the ListLayout at binding.list inside a FavouritesHolder, reading through both fields on
 * each get() call.
 */
package app.di.fragment;

import com.brinobex.presentation.mobile.widget.ListLayout;

import java.util.Objects;

public final class ListLayoutFactory2 implements w1.a.a {
  public final FavouritesHolder component;

  public ListLayoutFactory2(FavouritesHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   // A null binding throws here, and a null list throws at the following requireNonNull.
   ListLayout proxyInjectList = component.binding.list;
    Objects.requireNonNull(proxyInjectList, "Cannot return null from a non-@Nullable @Provides method");
    return proxyInjectList;
  }
}
