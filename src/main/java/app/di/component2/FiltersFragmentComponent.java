/*
 * Wires FiltersFragment when it is injected. The trackers come straight from the application
 * component, and the connector filter view is built from the fragment's holder. A PresenterLoader
 * registered with the fragment's loader manager hands that view to a ListPresenter made by
 * presenter(). An observer on the fragment's view lifecycle destroys the loader and then the view.
 * presenter() builds every use case over one SubscriptionGuard and one PreferenceRepository taken
 * at its start.
 */
package app.di.component2;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.account.GetPrimaryVehicleImpl;
import app.addbankaccount.FiltersFragment;
import app.charging.ui.ConnectorFilterView;
import app.di.component.ComponentBuilder;
import app.di.fragment.ActivityHolder;
import app.di.fragment.ConnectorFilterViewFactory;
import app.di.fragment.VehicleFilterPresenterProvider;
import app.error2.ErrorHandler;
import app.filter.impl.GetAllVehicleFilterImpl;
import app.filter.impl.GetFilterIdImpl;
import app.filter.impl.GetVehicleFilterImpl;
import app.filter.impl.SetAllVehicleFilterImpl;
import app.filter.impl.SetVehicleFilterImpl;
import app.guard.SubscriptionGuard;
import app.mvp.presenter.loader.PresenterLoader;
import app.mvp.presenter.loader.ViewHost;
import app.presentation.PhoneInputView;
import app.presentation.injection.AlertInjector;
import app.session.GetMyVehiclesImpl;
import app.session.GetUserImpl;
import app.subscription.countries.PreferenceRepository;
import app.vehicle.filter.ListPresenter;

import dagger.internal.Preconditions;

/**
 * FiltersFragment's subcomponent: FiltersActivity's fragment builder map hands out a
 * {@link Builder}, which takes the fragment's {@link ActivityHolder} (the activity and the filter
 * list's binding). The component gives the fragment its analytics and the connector filter view,
 * and keeps the filter presenter in a loader bound to that view while the fragment's view lives:
 * the presenter shows the stored filter of the selected vehicle (or of all vehicles) and saves
 * every change made in the view.
 */
public final class FiltersFragmentComponent implements AlertInjector {

    public final AppComponent app;
    public final ActivityHolder module;

    public FiltersFragmentComponent(AppComponent app, ActivityHolder module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public void inject(FiltersFragment fragment) {
        fragment.appAnalytics = app.eventTrackerProvider.get();
        fragment.analyticsTracker = app.screenTrackerProvider.get();
        // One view instance, shared by the fragment field, the loader host and the cleanup
        // observer below.
        ConnectorFilterView view = new ConnectorFilterViewFactory(module).get();
        fragment.filtersHolder = view;
        // The presenter lives in a loader, so it survives a configuration change; it is attached to
        // the view once loaded and detached when the fragment's view goes.
        PresenterLoader<PhoneInputView, ListPresenter> loader = new PresenterLoader<>(false);
        // The host's supplier defers presenter(app) until the loader asks for a presenter, so the
        // repositories and use cases are only built then.
        loader.initLoader(new FilterViewHost(fragment, view, new VehicleFilterPresenterProvider(() -> presenter(app))::get),
                fragment.getLoaderManager(), null);
        // getViewLifecycleOwner throws IllegalStateException while the fragment has no view, so
        // inject must run after the view exists; the observer follows this view, not the fragment.
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                // The loader holding the presenter is destroyed first, and the view it was bound
                // to is destroyed after it.
                loader.destroyLoader();
                view.destroy();
            }
        });
    }

    /** The filter presenter over the stored filters and the user's vehicles. */
    static ListPresenter presenter(AppComponent app) {
        // Fetched once and passed to every use case below, so all of them check against the same
        // guard instance.
        SubscriptionGuard guard = app.subscriptionGuardProvider.get();
        PreferenceRepository preferences = app.preferenceRepositoryProvider.get();
        // Only GetVehicleFilterImpl takes this list of the user's vehicles.
        app.account.ListStreamProvider myVehicles = new GetMyVehiclesImpl(app.myVehicleRepositoryProvider.get(),
                app.userRepositoryProvider.get(), app.modelRepositoryProvider.get(), guard);
        // The argument order follows ListPresenter's constructor. GetUserImpl and
        // GetPrimaryVehicleImpl ask the repository providers again rather than reusing values
        // fetched above.
        return new ListPresenter(app.eventTrackerProvider.get(), new GetFilterIdImpl(preferences, guard),
                new GetUserImpl(app.userRepositoryProvider.get(), app.customerDetailsRepositoryProvider.get(), guard),
                new GetPrimaryVehicleImpl(app.myVehicleRepositoryProvider.get(), preferences, app.modelRepositoryProvider.get(),
                        app.isLoggedInProvider.get(), guard),
                new GetAllVehicleFilterImpl(preferences, guard), new SetAllVehicleFilterImpl(preferences, guard),
                new GetVehicleFilterImpl(preferences, myVehicles, guard), new SetVehicleFilterImpl(preferences, guard),
                app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get(), new ErrorHandler(app.applicationProvider.get()));
    }

    /** The fragment as the filter presenter's loader host: its view is the connector filter view. */
    static final class FilterViewHost implements ViewHost<PhoneInputView, ListPresenter> {
        final FiltersFragment fragment;
        final PhoneInputView view;
        /**
         * Returned unchanged by presenterProvider(), so the loader receives the supplier that
         * calls presenter(app).
         */
        final w1.a.a<ListPresenter> presenterProvider;

        FilterViewHost(FiltersFragment fragment, PhoneInputView view, w1.a.a<ListPresenter> presenterProvider) {
            this.fragment = fragment;
            this.view = view;
            this.presenterProvider = presenterProvider;
        }

        @Override
        public void startBinding(ListPresenter presenter) {
        }

        @Override
        public void finishBinding(ListPresenter presenter) {
        }

        @Override
        public void startUnbinding(ListPresenter presenter) {
        }

        @Override
        public void finishUnbinding(ListPresenter presenter) {
        }

        @Override
        public Context getContext() {
            // Null while the fragment is not attached, since that is what Fragment.getContext
            // returns then.
            return fragment.getContext();
        }

        @Override
        public w1.a.a<ListPresenter> presenterProvider() {
            return presenterProvider;
        }

        @Override
        public PhoneInputView getView() {
            return view;
        }
    }

    /** Registered for FiltersFragment in FiltersActivity's fragment builder map. */
    public static final class Builder implements AlertInjector.Builder {
        public final AppComponent app;
        public ActivityHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ComponentBuilder<AlertInjector, ActivityHolder> withModule(ActivityHolder module) {
            // Throws NullPointerException on a null holder.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public AlertInjector build() {
            // Throws IllegalStateException if withModule was not called before build.
            Preconditions.checkBuilderRequirement(module, ActivityHolder.class);
            return new FiltersFragmentComponent(app, module);
        }
    }
}
