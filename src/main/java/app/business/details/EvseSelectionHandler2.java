/*
 * Callback that takes a chosen EvseId and asks the router to open that EVSE with the typeIn
 * navigation target. The router must be a ChargeSessionScreen or the cast throws, and the callback
 * returns Unit to fit Kotlin function-typed callbacks.
 */
package app.business.details;

import app.charging.ChargeLocationRouter;
import app.charging.events.ChargeNavTarget;
import app.charging.result.ChargeSessionScreen;
import app.time.duration.EvseId;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EvseSelectionHandler2 extends Lambda<Unit> implements Function1<EvseId, Unit> {
   public final ChargeLocationRouter view;

   public EvseSelectionHandler2(ChargeLocationRouter view) {
      super(1);
      this.view = view;
   }

   @Override
   public Unit invoke(EvseId evseId) {
      ChargeLocationRouter view = this.view;
      x1.m.b.i.c(evseId, "evseId");
      ((ChargeSessionScreen)view).openEvse(evseId, ChargeNavTarget.typeIn);
      return Unit.INSTANCE;
   }
}
