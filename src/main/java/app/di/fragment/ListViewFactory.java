/*
 * Returns the View held by a FragmentArgsHolder, cast to ListView, on each get() call.
 */
package app.di.fragment;

import com.brinobex.presentation.mobile.widget.v2.ListView;

import java.util.Objects;

public final class ListViewFactory implements w1.a.a {
  public final FragmentArgsHolder component;

  public ListViewFactory(FragmentArgsHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   // A view of another type throws ClassCastException here, while a null view passes the cast and
   // then fails at requireNonNull.
   ListView view = (ListView) component.view;
    Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
