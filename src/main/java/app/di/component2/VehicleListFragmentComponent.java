/*
 * Wires the vehicle list fragment from the application component, a provider of the host activity
 * and the fragment's ActionBinding. The inject method builds the list view from the binding and
 * pairs it with a router over the fragment. It also gives the binding a lazy loader, which calls
 * presenter only when a presenter is needed. The presenter is assembled from the application's
 * repositories, and one subscription guard and one preference repository are shared across its use
 * cases. The builder accepts the binding through either module or withModule and refuses to build
 * without it.
 */
package app.di.component2;

import android.app.Activity;

import app.account.GetPrimaryVehicleImpl;
import app.account.ListStreamProvider;
import app.addbankaccount.VehicleListFragment;
import app.addbankaccount.VehicleListRouter;
import app.charging.ChargeTokenView;
import app.charging2.MyVehiclePresenter;
import app.di.component.ComponentBuilder;
import app.di.fragment.ActionBinding;
import app.di.fragment.MyVehiclesViewFactory;
import app.di.module.ModuleTemplate;
import app.filter.impl.DeleteVehicleFilterImpl;
import app.guard.SubscriptionGuard;
import app.load.response.StrictFlags;
import app.loader.ResourceLoader;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.presentation.AddressView;
import app.presentation.injection.SessionInjector;
import app.session.GetMyVehiclesImpl;
import app.session.SelectPrimaryVehicleImpl;
import app.subscription.countries.PreferenceRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * VehicleListFragment's subcomponent: MyVehicleActivity's fragment builder map hands out a
 * {@link Builder}, which takes the fragment's {@link ActionBinding} (its source view, list binding
 * and add-action relay). The fragment gets the screen tracker and its presenter binding: the list
 * view over the binding, the fragment's router, and a loader of the presenter, which reads the
 * user's vehicles and the primary vehicle, makes a vehicle primary and stores the filter id of an
 * added vehicle (DeleteVehicleFilterImpl, whose repository call stores the id).
 */
public final class VehicleListFragmentComponent implements SessionInjector {

    public final AppComponent app;
    public final Provider<Activity> activityProvider;
    public final ActionBinding module;

    public VehicleListFragmentComponent(AppComponent app, Provider<Activity> activityProvider, ActionBinding module) {
        this.app = app;
        this.activityProvider = activityProvider;
        this.module = module;
    }

    /** A new presenter over the app's vehicle and preference repositories. */
    public MyVehiclePresenter presenter() {
        // Fetched once per presenter, so the vehicle list, primary vehicle and select-primary use
        // cases all report through the same guard. The preference repository is shared among them
        // the same way.
        SubscriptionGuard guard = app.subscriptionGuardProvider.get();
        PreferenceRepository preferences = app.preferenceRepositoryProvider.get();
        // Lists the user's vehicles with help from the user and model repositories, under the
        // shared guard.
        ListStreamProvider myVehicles = new GetMyVehiclesImpl(app.myVehicleRepositoryProvider.get(),
                app.userRepositoryProvider.get(), app.modelRepositoryProvider.get(), guard);
        // A new presenter is built on every call. StrictFlags.enabled is read at that moment, and
        // the io and main schedulers come from the application component.
        return new MyVehiclePresenter(app.eventTrackerProvider.get(), myVehicles,
                new GetPrimaryVehicleImpl(app.myVehicleRepositoryProvider.get(), preferences,
                        app.modelRepositoryProvider.get(), app.isLoggedInProvider.get(), guard),
                new SelectPrimaryVehicleImpl(preferences, guard), new DeleteVehicleFilterImpl(preferences),
                StrictFlags.enabled, app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get());
    }

    @Override
    public void inject(VehicleListFragment fragment) {
        // The activity is taken from its provider at injection time and captured by the loader
        // lambda below, so the loader stays tied to that activity.
        Activity activity = activityProvider.get();
        // The view factory receives the event tracker as a method reference, so the tracker is
        // fetched only when the factory calls it.
        AddressView view = new MyVehiclesViewFactory(module, app.eventTrackerProvider::get).get();
        // Creation is deferred twice: the supplier runs only when the binding asks for a loader,
        // and this::presenter runs only when the ResourceLoader asks for a presenter.
        fragment.presenter = new ViewPresenterBinding<AddressView, ChargeTokenView, MyVehiclePresenter>(view,
                new VehicleListRouter(fragment), () -> new ResourceLoader<MyVehiclePresenter>(activity, this::presenter));
        // The navigator field receives the application's screen tracker. Routing itself goes
        // through the VehicleListRouter held by the binding.
        fragment.navigator = app.screenTrackerProvider.get();
    }

    /** Registered for VehicleListFragment in MyVehicleActivity's fragment builder map. */
    public static final class Builder implements SessionInjector.Builder {
        public final AppComponent app;
        public final Provider<Activity> activityProvider;
        public ActionBinding module;

        public Builder(AppComponent app, Provider<Activity> activityProvider) {
            this.app = app;
            this.activityProvider = activityProvider;
        }

        @Override
        public SessionInjector.Builder module(ModuleTemplate module) {
            // Modules arrive as the general ModuleTemplate. A null is refused first by
            // checkNotNull, and then the cast throws ClassCastException for any module other than
            // ActionBinding.
            this.module = (ActionBinding) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ComponentBuilder<SessionInjector, ModuleTemplate> withModule(ModuleTemplate module) {
            // This is the generic ComponentBuilder entry and just forwards to module, so both
            // paths apply the same null check and cast.
            return module(module);
        }

        @Override
        public SessionInjector build() {
            // Throws IllegalStateException if neither module nor withModule was called before
            // build.
            Preconditions.checkBuilderRequirement(module, ActionBinding.class);
            return new VehicleListFragmentComponent(app, activityProvider, module);
        }
    }
}
