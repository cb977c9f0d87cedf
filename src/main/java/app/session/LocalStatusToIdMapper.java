/*
 * Converts an Optional holding a Number into a long id through longValue, so any Number subtype is
 * accepted.
 */
package app.session;

import app.account.GetPrimaryVehicle;
import app.optional.Optional;
import io.reactivex.functions.Function;
import java.util.Objects;
import x1.m.b.i;

public final class LocalStatusToIdMapper<T, R> implements Function {
  public static final LocalStatusToIdMapper INSTANCE = new LocalStatusToIdMapper<>();

  @Override
  public Object apply(Object o) {
    Optional optional = (Optional) o;
    i.d(optional, "it");
    long longValue;
    if (optional instanceof Optional.Some) {
      longValue = ((Number) ((Optional.Some) optional).value).longValue();
    } else {
      // An Optional that is neither Some nor the None singleton throws
      // NoWhenBranchMatchedException.
      if (!i.a(optional, Optional.None.INSTANCE)) {
        throw new kotlin.NoWhenBranchMatchedException();
      }
      // No stored id maps to -1
      Objects.requireNonNull(GetPrimaryVehicle.DEFAULTS);
      longValue = -1L;
    }
    // Returned boxed as a Long, since apply returns Object.
    return longValue;
  }
}
