/*
 * Side-effect step that stores the provider of a Present charge card state in the owning store's
 * preferences; any other state is ignored and the saved provider stays as it is.
 */
package app.user.state.impl;

import app.charging.session.ChargerState;
import io.reactivex.functions.Consumer;

public final class ChargeCardSaver<T> implements Consumer {

   public final UserStateStoreImpl store;

   @Override
   public void accept(Object o) {
      ChargerState chargeCard = (ChargerState)o;
      if (chargeCard instanceof ChargerState.Present) {
         this.store.preferences.setProvider(((ChargerState.Present)chargeCard).provider);
      }

   }

   public ChargeCardSaver(UserStateStoreImpl store) {

      this.store = store;
   }
}
