/*
 * Wires SettledSessionFragment. inject() creates one RelayMapView and gives it to the fragment as
 * its session router and to the detail view holder, so the rows and the fragment share that relay.
 * The map's marker and route dependencies wait behind a DoubleCheck lazy. The presenter comes from
 * presenter() inside a ResourceLoader, for the session id read from the host activity, and the
 * activity itself is the binding's router. The host must be a CompactSettledSessionActivity that
 * also implements ChargeSessionFlow, or the casts in inject() fail.
 */
package app.di.component2;

import android.app.Activity;

import com.brinobex.presentation.mobile.activity.CompactSettledSessionActivity;
import com.brinobex.presentation.mobile.fragment.SettledSessionFragment;

import javax.inject.Provider;

import app.backend.mapping.CoordinatesToLatLngMapper;
import app.booking.support.DurationFormatter;
import app.booking.support.EnergyFormatter;
import app.booking.support.MapMarkerFactory;
import app.charging.ChargeSessionFlow;
import app.charging.tariff.ChargeCardItemMapper;
import app.charging.tariff.MapDependencies;
import app.charging.ui.SessionDetailViewHolder;
import app.charging2.LocationSessionPresenter;
import app.di.component.ComponentBuilder;
import app.di.fragment.SettledSessionBinding;
import app.di.fragment.SettledSessionListProvider;
import app.di.module.ModuleTemplate;
import app.guard.SubscriptionGuard;
import app.loader.ResourceLoader;
import app.main.ui.common.datepattern.BestPatternResolver;
import app.map.view.GoogleMapPresenter;
import app.map.view.RelayMapView;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.presentation.ChartView;
import app.presentation.injection.SettledSessionFragmentInjector;
import app.session.GetLocationByEvseIdImpl;
import app.session.GetSettledSession;
import app.time.duration.SessionId;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * SettledSessionFragment's subcomponent: CompactSettledSessionActivity's fragment builder map
 * hands out a {@link Builder}, which takes the fragment's {@link SettledSessionBinding}. The
 * component gives the fragment one relay map view (the map the Google map is bound to, and the
 * one the session rows move), the map's marker and route dependencies, and the binding of the
 * session detail rows to the settled-session presenter (the session the activity names, from the
 * session store, and its station), kept by a loader, with the host activity as router.
 */
public final class SettledSessionFragmentComponent implements SettledSessionFragmentInjector {

    public final AppComponent app;
    public final SettledSessionBinding module;
    public final Provider<Activity> activityProvider;

    public SettledSessionFragmentComponent(AppComponent app, Provider<Activity> activityProvider, SettledSessionBinding module) {
        this.app = app;
        this.activityProvider = activityProvider;
        this.module = module;
    }

    @Override
    public void inject(SettledSessionFragment fragment) {
        Activity activity = activityProvider.get();
        // One instance goes both to fragment.sessionRouter and to the view holder; two separate
        // relays would leave the rows and the fragment disconnected.
        RelayMapView relay = new RelayMapView();
        fragment.sessionRouter = relay;
        // Built on the first get() and cached afterwards, so the error factory and logger are
        // fetched then, not at injection.
        fragment.locationProvider = DoubleCheck.lazy(() -> new GoogleMapPresenter.Dependencies(
                new MapMarkerFactory(app.errorFactoryProvider.get(), app.loggerProvider.get(), activity),
                new MapDependencies(activity, new CoordinatesToLatLngMapper())));
        // The formatters take the activity as their context, except EnergyFormatter, which needs
        // only its resources.
        ChartView view = new SessionDetailViewHolder(new SettledSessionListProvider(module).get(), relay, new ChargeCardItemMapper(),
                new DurationFormatter(activity, app.loggerProvider.get(), new BestPatternResolver()),
                new EnergyFormatter(activity.getResources()));
        // The session id is read once at injection and captured by the loader's supplier, so a
        // presenter built later still uses this id.
        SessionId sessionId = ((CompactSettledSessionActivity) activity).getSessionId();
        // Casting the activity to ChargeSessionFlow throws ClassCastException if the host does not
        // implement it.
        fragment.presenter = new ViewPresenterBinding<ChartView, ChargeSessionFlow, LocationSessionPresenter>(view,
                (ChargeSessionFlow) activity, () -> new ResourceLoader<LocationSessionPresenter>(activity, () -> presenter(sessionId)));
    }

    /** The settled-session presenter: the session from the session store, its station by EVSE id. */
    public LocationSessionPresenter presenter(SessionId sessionId) {
        // One guard instance is shared by the settled-session lookup and the station lookup.
        SubscriptionGuard guard = app.subscriptionGuardProvider.get();
        // The session store comes from SessionHistoryListFragmentComponent's static repository
        // builder, the same builder that component uses.
        return new LocationSessionPresenter(sessionId,
                new GetSettledSession(SessionHistoryListFragmentComponent.sessionHistoryRepository(app), guard),
                new GetLocationByEvseIdImpl(app.locationDataSourceProvider.get(), app.selectedMsp(), guard),
                app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get());
    }

    /** Registered for SettledSessionFragment in CompactSettledSessionActivity's fragment builder map. */
    public static final class Builder implements SettledSessionFragmentInjector.Builder {
        public final AppComponent app;
        public final Provider<Activity> activityProvider;
        public SettledSessionBinding module;

        public Builder(AppComponent app, Provider<Activity> activityProvider) {
            this.app = app;
            this.activityProvider = activityProvider;
        }

        @Override
        public ComponentBuilder<SettledSessionFragmentInjector, ModuleTemplate> withModule(ModuleTemplate module) {
            // A null module is rejected; any other ModuleTemplate type fails the cast.
            this.module = (SettledSessionBinding) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SettledSessionFragmentInjector build() {
            // Throws if withModule was never called.
            Preconditions.checkBuilderRequirement(module, SettledSessionBinding.class);
            return new SettledSessionFragmentComponent(app, activityProvider, module);
        }
    }
}
