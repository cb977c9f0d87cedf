/*
 * Side-effect step that stores the app provider of a Present company code state in the store's
 * preferences; other states leave it unchanged, and ChargeCardSaver writes through the same
 * setProvider call.
 */
package app.user.state.impl;

import app.charging.session.ProviderState;
import io.reactivex.functions.Consumer;

public final class CompanyCodeSaver<T> implements Consumer {

   public final UserStateStoreImpl store;

   @Override
   public void accept(Object o) {
      ProviderState companyCode = (ProviderState)o;
      if (companyCode instanceof ProviderState.Present) {
         this.store.preferences.setProvider(((ProviderState.Present)companyCode).getProviderForApp());
      }

   }

   public CompanyCodeSaver(UserStateStoreImpl store) {

      this.store = store;
   }
}
