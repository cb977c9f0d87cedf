package app.di.component2;

import com.brinobex.presentation.mobile.activity.SetupVehicleActivity;

import javax.inject.Provider;

import app.account.BooleanAction;
import app.account.EditionLoader;
import app.account.EditionSource;
import app.account.ListProvider;
import app.account.ListStreamProvider;
import app.charging.events.EventTracker;
import app.core.data.mapper.ModelMapper;
import app.di.activity2.SetupVehicleActivityState;
import app.di.component.ModuleBuilder;
import app.session.CreateVehicleImpl;
import app.session.GetMyVehiclesImpl;
import app.session.GetSessionsFactory;
import app.session.ListRepositoryFactory;
import app.session.MyVehiclesUseCaseFactory;
import app.session.UpdateVehicleFactory;
import app.vehicle.filter.RootPresenterFactory;
import app.vehicle.filter.SetupVehiclePresenter;

import dagger.internal.Preconditions;

/**
 * SetupVehicleActivity's subcomponent: the Application's builder provider hands out a
 * {@link Builder}, which takes the activity's {@link SetupVehicleActivityState} and builds the
 * injector that gives the activity its presenter provider. The presenter reads the vehicle models and the
 * user's vehicles, and creates, updates or deletes a vehicle, through the application
 * component's vehicle repositories.
 */
public final class SetupVehicleActivityComponent implements SetupVehicleActivity.Injector {

    public final AppComponent app;
    public final SetupVehicleActivityState module;
    public final Provider<SetupVehiclePresenter> presenterProvider;

    @SuppressWarnings("unchecked")
    public SetupVehicleActivityComponent(AppComponent app, SetupVehicleActivityState module) {
        this.app = app;
        this.module = module;
        Provider<ListStreamProvider> getMyVehiclesProvider = () -> new GetMyVehiclesImpl(app.myVehicleRepositoryProvider.get(),
                app.userRepositoryProvider.get(), app.modelRepositoryProvider.get(), app.subscriptionGuardProvider.get());
        Provider<EditionSource> createVehicleProvider = () -> new CreateVehicleImpl(app.myVehicleRepositoryProvider.get(), new ModelMapper());
        this.presenterProvider = (Provider<SetupVehiclePresenter>) (Provider<?>) new RootPresenterFactory(
                () -> (EventTracker) app.screenTrackerProvider.get(),
                () -> (BooleanAction) new MyVehiclesUseCaseFactory(getMyVehiclesProvider::get, app.subscriptionGuardProvider::get).get(),
                () -> (ListProvider) new ListRepositoryFactory(app.modelRepositoryProvider).get(),
                getMyVehiclesProvider::get,
                createVehicleProvider::get,
                () -> (EditionLoader) new GetSessionsFactory(app.preferenceRepositoryProvider::get, app.myVehicleRepositoryProvider::get, ModelMapper::new).get(),
                new UpdateVehicleFactory(app.myVehicleRepositoryProvider, ModelMapper::new)::get,
                app.ioSchedulerProvider::get,
                app.mainSchedulerProvider::get);
    }

    @Override
    public void inject(SetupVehicleActivity activity) {
        activity.presenterProvider = presenterProvider::get;
        // The view, VehicleSetupNavigator made by SetupVehicleFactory from the module, is set here
        // once the setup fragments it shows (ModelListFragment, ModelDetailFragment) compile.
    }

    /** Registered for SetupVehicleActivity in the Application's activity builder map. */
    public static final class Builder implements SetupVehicleActivity.Injector.Builder {
        public final AppComponent app;
        public SetupVehicleActivityState module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<SetupVehicleActivity.Injector, SetupVehicleActivityState> withModule(SetupVehicleActivityState module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SetupVehicleActivity.Injector build() {
            Preconditions.checkBuilderRequirement(module, SetupVehicleActivityState.class);
            return new SetupVehicleActivityComponent(app, module);
        }
    }
}
