/*
 * Wraps each incoming string in Required.Present, marking a loaded value as present for downstream
 * checks that also handle Missing.
 */
package app.repository;

import app.optional.Required;
import io.reactivex.functions.Function;

public final class StringToLoadedMapper<T, R> implements Function {
  public static final StringToLoadedMapper INSTANCE = new StringToLoadedMapper();

  @Override 
  public Object apply(Object obj) {
    String str = (String) obj;
    return new Required.Present<>(str);
  }
}
