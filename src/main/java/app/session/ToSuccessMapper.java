/*
 * Stateless mapper that discards the incoming Long and always returns Connectivity.Offline;
 * DeleteVehicleImpl uses it as the last step of its deletion chain.
 */
package app.session;

import app.charging.session.Connectivity;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ToSuccessMapper<T, R> implements Function<Long, Connectivity> {

   public static final ToSuccessMapper INSTANCE = new ToSuccessMapper<>();

   @Override
   public final Connectivity apply(Long it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Connectivity.Offline.INSTANCE;
   }
}
