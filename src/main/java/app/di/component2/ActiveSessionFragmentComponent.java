/*
 * Builds ActiveSessionFragment's views and presenters at inject time. One RelayMapView is shared
 * by the fragment and the session detail list, and the map dependencies are made lazily on first
 * use. Both presenters sit behind a ViewPresenterBinding whose ResourceLoader gets a factory
 * lambda. So the SessionPresenter, the StopSessionPresenter and the session data they read are
 * only made when the loader asks for them.
 */
package app.di.component2;

import android.widget.LinearLayout;

import com.brinobex.presentation.mobile.activity.ActiveSessionActivity;
import com.brinobex.presentation.mobile.fragment.ActiveSessionFragment;
import com.brinobex.presentation.mobile.widget.v2.ListView;

import app.backend.mapping.CoordinatesToLatLngMapper;
import app.booking.support.DurationFormatter;
import app.booking.support.EnergyFormatter;
import app.booking.support.MapMarkerFactory;
import app.charging.ChargeSessionObserver;
import app.charging.ChargeSessionRouter;
import app.charging.events.EventTracker;
import app.charging.events.MapDestination;
import app.charging.flow.GenericErrorHandler;
import app.charging.flow.StopSessionErrorHandler;
import app.charging.flow.StopSessionMapper;
import app.charging.tariff.ChargeCardItemMapper;
import app.charging.tariff.MapDependencies;
import app.charging.ui.ChargeControlView;
import app.charging.ui.SessionDetailViewHolder;
import app.charging2.SessionPresenter;
import app.charging2.StopSessionPresenter;
import app.di.component.ComponentBuilder;
import app.di.fragment.ActiveSessionFragmentHolder;
import app.di.fragment.ActiveSessionLayoutProvider;
import app.di.fragment.ActiveSessionListProvider;
import app.lanlevia.location.EvseLocationProvider;
import app.loader.ResourceLoader;
import app.main.ui.common.datepattern.BestPatternResolver;
import app.map.view.GoogleMapPresenter;
import app.map.view.RelayMapView;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.presentation.ChartView;
import app.presentation.PlayerControls;
import app.presentation.injection.ActiveSessionFragmentInjector;
import app.session.GetLocationByEvseIdImpl;
import app.support.dialog.ChargeCardPresenter;
import app.support.dialog.ChoiceDialogSource;
import app.support.dialog.RetryDialogSource;
import app.support.dialog.SupportCallHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * ActiveSessionFragment's subcomponent: ActiveSessionActivity's fragment builder map hands out a
 * {@link Builder}, which takes the fragment's {@link ActiveSessionFragmentHolder} (the fragment
 * and its view). The component gives the fragment the followed session's presenter over the
 * session detail list (its station also shown on the map relay) and the stop presenter over the
 * start/stop control in the control container; the activity routes both (station clicks, the
 * end of the session, support calls).
 */
public final class ActiveSessionFragmentComponent implements ActiveSessionFragmentInjector {

    public final AppComponent app;
    /**
     * The hosting activity, given by ActiveSessionActivityComponent's builder; it serves as
     * context and second binding argument for everything built here.
     */
    public final ActiveSessionActivity activity;
    public final ActiveSessionFragmentHolder module;

    public ActiveSessionFragmentComponent(AppComponent app, ActiveSessionActivity activity, ActiveSessionFragmentHolder module) {
        this.app = app;
        this.activity = activity;
        this.module = module;
    }

    @Override
    public void inject(ActiveSessionFragment fragment) {
        // A new relay on each inject; this same instance becomes the fragment's router and is also
        // passed to the detail list, so both hold one object.
        RelayMapView relay = new RelayMapView();
        fragment.sessionRouter = relay;
        // DoubleCheck.lazy builds the marker factory and map dependencies on the first get and
        // returns that same instance afterwards; the error factory and logger are read at that
        // point.
        fragment.locationProvider = DoubleCheck.lazy(() -> new GoogleMapPresenter.Dependencies(
                new MapMarkerFactory(app.errorFactoryProvider.get(), app.loggerProvider.get(), activity),
                new MapDependencies(activity, new CoordinatesToLatLngMapper())));
        // The provider's view is cast to ListView, so any other view type throws
        // ClassCastException during inject.
        ChartView details = new SessionDetailViewHolder((ListView) new ActiveSessionListProvider(module).get(), relay,
                new ChargeCardItemMapper(), new DurationFormatter(activity, app.loggerProvider.get(), new BestPatternResolver()),
                new EnergyFormatter(activity.getResources()));
        // The inner lambda runs only when the loader builds the presenter, so the current session
        // is read then, not during inject.
        fragment.presenter = new ViewPresenterBinding<ChartView, ChargeSessionRouter, SessionPresenter>(details, activity,
                () -> new ResourceLoader<SessionPresenter>(activity, () -> new SessionPresenter(
                        SessionGraph.of(app).currentSessionProvider.get(), app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get())));
        // The control container must be a LinearLayout. The activity is passed twice each to the
        // card presenter and the support handler, once for each constructor parameter.
        PlayerControls controls = new ChargeControlView(fragment, (LinearLayout) new ActiveSessionLayoutProvider(module).get(),
                new ChargeCardPresenter(activity, activity), new SupportCallHandler(activity, activity),
                new RetryDialogSource(activity), new ChoiceDialogSource(activity));
        // The same deferred pattern as above: stopSessionPresenter builds the stop presenter, and
        // everything it reads, only when the loader asks.
        fragment.stopPresenter = new ViewPresenterBinding<PlayerControls, ChargeSessionObserver, StopSessionPresenter>(controls, activity,
                () -> new ResourceLoader<StopSessionPresenter>(activity, () -> stopSessionPresenter(app, activity)));
    }

    /** The stop presenter of the followed session at the EVSE the activity names. */
    public static StopSessionPresenter stopSessionPresenter(AppComponent app, ActiveSessionActivity activity) {
        // One SessionGraph lookup feeds both the current session and the stop provider.
        SessionGraph sessions = SessionGraph.of(app);
        // One tracker instance is shared by the presenter, the stop mapper and the stop error
        // handler.
        EventTracker analytics = app.eventTrackerProvider.get();
        // The EVSE id is read from the activity once, here, so each presenter keeps the id it was
        // built with.
        return new StopSessionPresenter(app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get(), analytics,
                sessions.currentSessionProvider.get(),
                new EvseLocationProvider(new GetLocationByEvseIdImpl(app.locationDataSourceProvider.get(), app.selectedMsp(),
                        app.subscriptionGuardProvider.get()), activity.getEvseId()),
                MapDestination.sessionInfo,
                new StopSessionMapper(analytics, app.viewComposersProvider.get(), sessions.stopSessionProvider.get()),
                new StopSessionErrorHandler(analytics), new GenericErrorHandler());
    }

    /** Registered for ActiveSessionFragment in ActiveSessionActivity's fragment builder map. */
    public static final class Builder implements ActiveSessionFragmentInjector.Builder {
        public final AppComponent app;
        public final ActiveSessionActivity activity;
        public ActiveSessionFragmentHolder module;

        public Builder(AppComponent app, ActiveSessionActivity activity) {
            // app and activity come from the activity component's fragment map; only the holder is
            // set later.
            this.app = app;
            this.activity = activity;
        }

        @Override
        public ComponentBuilder<ActiveSessionFragmentInjector, ActiveSessionFragmentHolder> withModule(ActiveSessionFragmentHolder module) {
            // A null holder throws NullPointerException here.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ActiveSessionFragmentInjector build() {
            // Throws IllegalStateException when withModule was never called.
            Preconditions.checkBuilderRequirement(module, ActiveSessionFragmentHolder.class);
            return new ActiveSessionFragmentComponent(app, activity, module);
        }
    }
}
