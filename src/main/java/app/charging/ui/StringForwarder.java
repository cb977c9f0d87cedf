/*
 * Kotlin function object that pushes one fixed account id into the owner's titleRelay each time it
 * is invoked.
 */
package app.charging.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringForwarder extends Lambda<Unit> implements Function1<Unit, Unit> {
   public final CheckableViewModel owner;
   public final String accountId;

   /**
    * The Unit argument is ignored; each call emits the same accountId.
    */
   @Override
   public Unit invoke(Unit unit) {
      this.owner.titleRelay.accept(this.accountId);
      return Unit.INSTANCE;
   }

   public StringForwarder(CheckableViewModel owner, String accountId) {
      super(1);
      this.owner = owner;
      this.accountId = accountId;
   }
}
