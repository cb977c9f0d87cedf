/*
 * Returns the logoPanel FlagsBinding nested in the ListPanelBinding that a FavouritesHolder keeps,
 * read on every get() call.
 */
package app.di.fragment;

import app.ui.binding.FlagsBinding;

import java.util.Objects;

public final class LogoPanelFactory implements w1.a.a {
  public final FavouritesHolder component;

  public LogoPanelFactory(FavouritesHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   // A null binding throws on this access, and a null logoPanel throws at the requireNonNull
   // below.
   FlagsBinding proxyReturnLogoPanel = component.binding.logoPanel;
    Objects.requireNonNull(proxyReturnLogoPanel, "Cannot return null from a non-@Nullable @Provides method");
    return proxyReturnLogoPanel;
  }
}
