/*
 * Builds a GetPrimaryVehicleImpl from five held sources: the vehicle, preference and model
 * repositories, the login flag and the SubscriptionGuard.
 */
package app.account;

import app.guard.SubscriptionGuard;
import app.subscription.countries.ModelRepository;
import app.subscription.countries.MyVehicleRepository;
import app.subscription.countries.PreferenceRepository;

import w1.a.a;

public final class GetPrimaryVehicleFactory implements a {
    public final a<SubscriptionGuard> checkThreadProvider;
    public final a<FlagSource> isLoggedInProvider;
    public final a<ModelRepository> modelRepositoryProvider;
    public final a<MyVehicleRepository> myVehicleRepositoryProvider;
    public final a<PreferenceRepository> preferenceRepositoryProvider;

    @Override
    public Object get() {
        // A new instance is built on each call, and the arguments follow the GetPrimaryVehicleImpl
        // constructor order (vehicles, preferences, models, login flag, guard). The two repository
        // arguments differ in type, so a reorder there would fail to compile.
        return new GetPrimaryVehicleImpl(this.myVehicleRepositoryProvider.get(), this.preferenceRepositoryProvider.get(), this.modelRepositoryProvider.get(), this.isLoggedInProvider.get(), this.checkThreadProvider.get());
    }

    public GetPrimaryVehicleFactory(a<MyVehicleRepository> myVehicleRepositoryProvider, a<PreferenceRepository> preferenceRepositoryProvider, a<ModelRepository> modelRepositoryProvider, a<FlagSource> isLoggedInProvider, a<SubscriptionGuard> checkThreadProvider) {
        this.myVehicleRepositoryProvider = myVehicleRepositoryProvider;
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
        this.modelRepositoryProvider = modelRepositoryProvider;
        this.isLoggedInProvider = isLoggedInProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    /**
     * Static entry point that forwards its five arguments in the same order to the constructor,
     * with no extra logic.
     */
    public static GetPrimaryVehicleFactory create(a<MyVehicleRepository> myVehicleRepositoryProvider, a<PreferenceRepository> preferenceRepositoryProvider, a<ModelRepository> modelRepositoryProvider, a<FlagSource> isLoggedInProvider, a<SubscriptionGuard> checkThreadProvider) {
        return new GetPrimaryVehicleFactory(myVehicleRepositoryProvider, preferenceRepositoryProvider, modelRepositoryProvider, isLoggedInProvider, checkThreadProvider);
    }
}
