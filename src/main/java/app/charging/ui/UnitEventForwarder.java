/*
 * Kotlin function object that turns each invocation into a Unit emission on the owner's addClicks
 * relay.
 */
package app.charging.ui;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitEventForwarder extends Lambda<Unit> implements Function1<Unit, Unit> {
   public final CheckableViewModel owner;

   /**
    * Emits the shared Unit.INSTANCE and returns that same value.
    */
   @Override
   public Unit invoke(Unit unit) {
      PublishRelay<Unit> addClicks = this.owner.addClicks;
      Unit instance = Unit.INSTANCE;
      addClicks.accept(instance);
      return instance;
   }

   public UnitEventForwarder(CheckableViewModel owner) {
      super(1);
      this.owner = owner;
   }
}
