/*
 * Returns the ListLayout found at binding.list inside an ActiveSessionState, reading through both
 * fields on every get() call.
 */
package app.di.fragment;

import com.brinobex.presentation.mobile.widget.ListLayout;

import java.util.Objects;

public final class ListLayoutFactory implements w1.a.a {
  public final ActiveSessionState component;

  public ListLayoutFactory(ActiveSessionState component) {
    this.component = component;
  }

  @Override
  public Object get() {
   // A null binding throws on this access, and a null list throws at the requireNonNull check.
   ListLayout proxyInjectList = component.binding.list;
    Objects.requireNonNull(proxyInjectList, "Cannot return null from a non-@Nullable @Provides method");
    return proxyInjectList;
  }
}
