/*
 * Returns the FragmentManager stored in a FragmentArgsHolder, reading the field afresh each time
 * get() is called.
 */
package app.di.fragment;

import java.util.Objects;

public final class FragmentFactory implements w1.a.a {
  public final FragmentArgsHolder component;

  public FragmentFactory(FragmentArgsHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   androidx.fragment.app.FragmentManager fragmentManager = component.fragmentManager;
    // A holder built with a null FragmentManager makes this throw NullPointerException.
    Objects.requireNonNull(fragmentManager, "Cannot return null from a non-@Nullable @Provides method");
    return fragmentManager;
  }
}
