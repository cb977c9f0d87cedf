/*
 * Picks one BackendProvider from the latest charge card and company code states in priority order:
 * a Present card's provider, then a Present company code's app provider, then brinoBex while the
 * card is Loading with no company provider, otherwise the provider saved in preferences.
 */
package app.user.state.impl;

import app.charging.session.BackendProvider;
import app.charging.session.ChargerState;
import app.charging.session.ProviderState;
import io.reactivex.functions.BiFunction;

import x1.m.b.i;

public final class StateCombiner<T1, T2, R> implements BiFunction {

   public final UserStateStoreImpl owner;

   @Override
   public Object apply(Object o, Object o1) {
      ChargerState chargeCard = (ChargerState)o;
      ProviderState companyCode = (ProviderState)o1;
      i.d(chargeCard, "chargeCardOptional");
      i.d(companyCode, "companyCodeOptional");
      // The fallback reads preferences at call time, so it returns whatever the savers wrote most
      // recently.
      return chargeCard instanceof ChargerState.Present ? ((ChargerState.Present)chargeCard).provider
            : (companyCode instanceof ProviderState.Present ? ((ProviderState.Present)companyCode).getProviderForApp()
            : (chargeCard instanceof ChargerState.Loading && companyCode instanceof ProviderState.NoProvider ? new BackendProvider.brinoBex() : this.owner.preferences.getProvider()));
   }

   public StateCombiner(UserStateStoreImpl owner) {

      this.owner = owner;
   }
}
