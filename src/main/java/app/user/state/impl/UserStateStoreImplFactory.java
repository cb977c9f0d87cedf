/*
 * Creates a new UserStateStoreImpl on every get call, reading each of the four dependencies from
 * its own source at that moment.
 */
package app.user.state.impl;

import app.chargecard.ChargePointRepository;
import app.session.CompanyCodeProvider;
import app.subscription.countries.PreferenceRepository;
import app.subscription.countries.UserRepository;

import w1.a.a;

public final class UserStateStoreImplFactory implements a {


   /**
    * Supplies the PreferenceRepository, which is passed first to the store and kept as its
    * preferences field.
    */
   public final a<PreferenceRepository> stateStoreProvider;
   public final a<UserRepository> userRepositoryProvider;
   public final a<ChargePointRepository> selectedChargeCardProvider;
   public final a<CompanyCodeProvider> companyCodeProviderProvider;

   @Override
   public Object get() {
      // Arguments must stay in constructor order: preferences, user repository, selected charge
      // card source, company code provider.
      return new UserStateStoreImpl(this.stateStoreProvider.get(), this.userRepositoryProvider.get(), this.selectedChargeCardProvider.get(), this.companyCodeProviderProvider.get());
   }

   public UserStateStoreImplFactory(a<PreferenceRepository> stateStoreProvider, a<UserRepository> userRepositoryProvider, a<ChargePointRepository> selectedChargeCardProvider, a<CompanyCodeProvider> companyCodeProviderProvider) {
      super();
      this.stateStoreProvider = stateStoreProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.selectedChargeCardProvider = selectedChargeCardProvider;
      this.companyCodeProviderProvider = companyCodeProviderProvider;
   }
}
