/*
 * Stateless mapper that wraps each detailed charge point state in Required.Present so it can flow
 * on where a Required value is expected.
 */
package app.session;

import app.charging.session.ChargePointState;
import app.optional.Required;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class WrapCardMapper<T, R> implements Function<ChargePointState.Detailed, Required<ChargePointState.Detailed>> {
   public static final WrapCardMapper INSTANCE = new WrapCardMapper<>();

   @Override
   public final Required<ChargePointState.Detailed> apply(ChargePointState.Detailed it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return new Required.Present<>(it);
   }
}
