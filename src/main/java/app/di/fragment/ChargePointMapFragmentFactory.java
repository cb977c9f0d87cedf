/*
 * Returns the ChargePointMapFragment stored in a ComponentHolder's mapFragment field, read afresh
 * on each get() call.
 */
package app.di.fragment;

import app.addbankaccount.ChargePointMapFragment;

import java.util.Objects;

public final class ChargePointMapFragmentFactory implements w1.a.a {
  public final ComponentHolder component;

  public ChargePointMapFragmentFactory(ComponentHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   ChargePointMapFragment mapFragment = component.mapFragment;
    // A holder built with a null fragment makes this throw NullPointerException instead of
    // returning null.
    Objects.requireNonNull(mapFragment, "Cannot return null from a non-@Nullable @Provides method");
    return mapFragment;
  }
}
