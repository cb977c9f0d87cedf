/*
 * Builds MainActivity's bindings in three steps that must run in order. Builder.build() makes the
 * component, getBuilder() returns an InjectorBuilder, and that builder needs withModule(holder)
 * before build() makes an Injector that fills the activity in inject(). The Injector holds
 * per-activity providers that it also passes to the fragment component builders. The status view
 * and the result handler are created at most once per Injector. The activity and bottom navigation
 * providers ask the holder on each get(), and the home presenter factory is rebuilt on each get().
 */
package app.di.component2;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.MainActivity;
import com.brinobex.presentation.mobile.fragment.NearbyFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import app.account.CheckPermissionImpl;
import app.account.PermissionObtainerImpl;
import app.backend.mapping.PermissionMapper;
import app.charging.callback.ChargeActivityCallbacks;
import app.charging.ui.AskFeedbackPresenter;
import app.charging2.HomePresenter;
import app.core.presentation.presenter.HomePresenterFactory;
import app.di.activity.MainInjector;
import app.di.activity2.BottomNavigationProvider;
import app.di.activity2.DataSourceFactory;
import app.di.activity2.LayoutProvider;
import app.di.activity2.MainActivityHolder;
import app.di.activity2.MainActivityProvider;
import app.di.activity2.PresenterFactory;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.di.component.SimpleBuilder;
import app.di.modules.AppReviewManagerFactory;
import app.di.modules.ResourcesModule;
import app.di.subcomponents.ViewModelComponent;
import app.guard.SubscriptionGuard;
import app.location.state.impl.LocationStateSourceImpl;
import app.loader.ResourceLoader;
import app.model.location.AppInfo;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.onboarding.PermissionRepositoryImpl;
import app.presentation.ChargingSessionView;
import app.presentation.ToolbarView;
import app.vehicle.filter.ErrorPresenter;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * MainActivity's subcomponent. The Application's builder provider hands out a {@link Builder};
 * its component gives the activity the builder of {@link MainInjector}, which takes the
 * activity's {@link MainActivityHolder} and fills the activity's fields from the app-wide
 * providers and the holder. The injector also holds the builders of the fragments the activity
 * hosts (its fragment builder map).
 */
public final class MainActivityComponent implements ViewModelComponent {

    public final AppComponent app;

    public MainActivityComponent(AppComponent app) {
        this.app = app;
    }

    @Override
    public SimpleBuilder getBuilder() {
        // The returned raw SimpleBuilder is the InjectorBuilder below, which still needs the
        // activity's holder before build().
        return new InjectorBuilder();
    }

    /** Registered for MainActivity in the Application's activity builder map. */
    public static final class Builder implements SimpleBuilder<ViewModelComponent> {
        public final AppComponent app;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ViewModelComponent build() {
            return new MainActivityComponent(app);
        }
    }

    /** Takes the activity's holder and builds its injector. */
    public final class InjectorBuilder implements ModuleBuilder<MainInjector, MainActivityHolder> {
        public MainActivityHolder module;

        @Override
        public ModuleBuilder<MainInjector, MainActivityHolder> withModule(MainActivityHolder module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public MainInjector build() {
            // Throws if withModule was never called, because every provider in the Injector reads
            // the holder.
            Preconditions.checkBuilderRequirement(module, MainActivityHolder.class);
            return new Injector(module);
        }
    }

    /** Fills MainActivity's fields; its activity-scoped bindings are made once per injector. */
    public final class Injector implements MainInjector {
        public final MainActivityHolder module;
        public final Provider<Activity> activityProvider;
        public final Provider<BottomNavigationView> bottomNavigationProvider;
        public final Provider<ToolbarView> statusViewProvider;
        public final Provider<ChargeActivityCallbacks> resultHandlerProvider;
        public final Provider<HomePresenterFactory> homePresenterFactoryProvider;

        @SuppressWarnings("unchecked")
        public Injector(MainActivityHolder module) {
            this.module = module;
            // The double cast through Provider<?> lets each provider class serve as a provider of
            // the field's type. These unchecked casts are why the constructor carries its
            // annotation.
            activityProvider = (Provider<Activity>) (Provider<?>) new MainActivityProvider(module);
            bottomNavigationProvider = (Provider<BottomNavigationView>) (Provider<?>) new BottomNavigationProvider(module);
            // DoubleCheck makes the first get() create the status view and later get() calls
            // return that same instance for this injector's lifetime.
            statusViewProvider = (Provider<ToolbarView>) (Provider<?>) DoubleCheck.provider(new DataSourceFactory(module));
            // Also memoized, so inject() and every MoreFragment builder share one result handler.
            // That handler is built over the activity provider and the app's IO and main
            // schedulers.
            resultHandlerProvider = (Provider<ChargeActivityCallbacks>) (Provider<?>) DoubleCheck.provider(
                    new PresenterFactory(module, activityProvider, app.ioSchedulerProvider, app.mainSchedulerProvider));
            // Not memoized: each get() builds a new factory. The app providers themselves are
            // passed, not their values, so the factory reads them later.
            homePresenterFactoryProvider = () -> new HomePresenterFactory(app.permissionStreamProvider, app.toggleControllerProvider,
                    app.permissionRepositoryProvider, app.ioSchedulerProvider, app.mainSchedulerProvider);
        }

        /** The builders of the fragments MainActivity hosts, one new builder per get(). */
        public Map<Class<? extends Fragment>, Provider<ComponentBuilder>> fragmentBuilders() {
            // Guava's builder rejects duplicate keys when build() runs. Every class put below
            // appears once.
            ImmutableMap.Builder<Class<? extends Fragment>, Provider<ComponentBuilder>> builders = ImmutableMap.builder();
            // Each map value is a lambda, so a new fragment builder is made per get(). Most
            // builders get activityProvider so their fragments reach the hosting activity through
            // the holder.
            builders.put(NearbyFragment.class, () -> new NearbyFragmentComponent.Builder(app, activityProvider));
            builders.put(app.addbankaccount.SearchFragment.class, () -> new SearchFragmentComponent.Builder(app, activityProvider));
            builders.put(com.brinobex.presentation.mobile.fragment.FavouritesFragment.class,
                    () -> new FavouritesFragmentComponent.Builder(app, activityProvider));
            builders.put(com.brinobex.presentation.mobile.fragment.MapFragment.class, () -> new MapFragmentComponent.Builder(app, activityProvider));
            // MoreFragment also receives the bottom navigation and the memoized result handler,
            // the same instance the activity gets below.
            builders.put(com.brinobex.presentation.mobile.fragment.MoreFragment.class, () -> new MoreFragmentComponent.Builder(app, activityProvider, bottomNavigationProvider, resultHandlerProvider));
            // The location permission is requested through PermissionFragment.
            builders.put(app.addbankaccount.PermissionFragment.class, () -> new PermissionFragmentComponent.Builder(app));
            return builders.build();
        }

        @Override
        public void inject(MainActivity activity) {
            // A new fragment builder map is made on each inject, tied to this injector's
            // providers.
            activity.fragmentInjectors = fragmentBuilders();
            // This one factory is kept in a local, stored on the activity, and read by the loader
            // below through homePresenterFactory::get. The presenter the loader creates therefore
            // comes from the factory the activity holds.
            HomePresenterFactory homePresenterFactory = homePresenterFactoryProvider.get();
            activity.homePresenterFactory = homePresenterFactory;
            activity.statusView = statusViewProvider.get();
            // The home presenter lives in a loader, so it survives a configuration change; its view
            // asks for feedback over the screen's content and reads the location settings, and it
            // routes to the activity's callbacks.
            SubscriptionGuard guard = app.subscriptionGuardProvider.get();
            // The guard is fetched once and shared by the permission obtainer and checker. The
            // layout from the holder is cast to FrameLayout, which throws ClassCastException if it
            // is another view type. The holder's saved state is passed so the view can use it.
            ChargingSessionView homeView = new AskFeedbackPresenter(app.eventTrackerProvider.get(), app.errorFactoryProvider.get(),
                    new AppInfo(activity), activity, new LocationStateSourceImpl(
                            new PermissionObtainerImpl(app.permissionRepositoryProvider.get(), guard),
                            new CheckPermissionImpl(app.permissionRepositoryProvider.get(), guard),
                            new PermissionRepositoryImpl(new PermissionMapper(), activity,
                                    app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get()),
                            app.userLocationRepositoryProvider.get()),
                    new AppReviewManagerFactory(new ResourcesModule(), app.applicationProvider::get).get(),
                    (FrameLayout) new LayoutProvider(module).get(), module.savedState);
            // The loader is wrapped in a lambda, so a ResourceLoader is created only when the
            // binding calls it.
            activity.homeBinding = new ViewPresenterBinding<ChargingSessionView, MainActivity, HomePresenter>(
                    homeView, activity, () -> new ResourceLoader<HomePresenter>(activity, homePresenterFactory::get));
            activity.resultHandler = resultHandlerProvider.get();
            activity.sessionComponent = new ErrorPresenter();
            activity.analyticsTracker = app.toggleControllerProvider.get();
            activity.homeNavigator = app.locationIdSourceProvider.get();
            activity.viewModelFactory = new MapViewModelFactory(app.viewModelProviders);
            activity.analyticsReporter = app.screenTrackerProvider.get();
            // Not memoized, so this get() asks the holder again rather than reusing the instance
            // passed to MoreFragment's builder.
            activity.bottomNavigation = bottomNavigationProvider.get();
        }
    }
}
