/*
 * Rx mapping function that wraps each string in Required.Present. A null input fails the null
 * check and never reaches the wrapper.
 */
package app.repository;

import app.optional.Required;

import kotlin.jvm.internal.Intrinsics;

public final class StringWrapperMapper<T, R> implements io.reactivex.functions.Function {
  public StringWrapperMapper() {

  }

  @Override
  public final Object apply(Object obj) {
    String it = (String) obj;
    Intrinsics.checkParameterIsNotNull(it, "it");
    Required.Present present = new Required.Present(it);
    return present;
  }

  public static final StringWrapperMapper INSTANCE = new StringWrapperMapper();
}
