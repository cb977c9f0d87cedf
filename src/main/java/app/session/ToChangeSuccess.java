/*
 * A stateless Function shared through INSTANCE. It ignores the entity's contents and always
 * returns Connectivity.Offline.INSTANCE.
 */
package app.session;

import app.charging.session.Connectivity;
import app.charging.session.MyVehicleEntity;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the stored vehicle that an update gives back into the success result, Connectivity.Offline,
 * the same result a delete reports.
 */
public final class ToChangeSuccess implements Function<MyVehicleEntity, Connectivity> {

   public static final ToChangeSuccess INSTANCE = new ToChangeSuccess();

   @Override
   public final Connectivity apply(MyVehicleEntity it) {
      // A null entity fails the parameter check rather than mapping to success.
      Intrinsics.checkNotNullParameter(it, "it");
      return Connectivity.Offline.INSTANCE;
   }
}
