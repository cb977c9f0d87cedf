/*
 * Returns the Bundle stored in a BindingBundleHolder as it is, so a holder built with a null
 * bundle yields null.
 */
package app.di.fragment;

import android.os.Bundle;

public final class BundleFactory implements w1.a.a {
  public final BindingBundleHolder component;

  public BundleFactory(BindingBundleHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   Bundle bundle = component.bundle;
    return bundle;
  }
}
