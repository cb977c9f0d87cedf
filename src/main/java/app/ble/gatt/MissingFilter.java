/*
 * Rx predicate that passes only Required values equal to the Missing singleton; the single shared
 * INSTANCE serves every stream.
 */
package app.ble.gatt;

import app.optional.Required;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class MissingFilter<T> implements Predicate<Required<? extends Frame.Buffer>> {

  public static final MissingFilter INSTANCE = new MissingFilter();

  @Override
  public boolean test(Required<? extends Frame.Buffer> required) {
    return Intrinsics.areEqual(required, Required.Missing.INSTANCE);
  }
}
