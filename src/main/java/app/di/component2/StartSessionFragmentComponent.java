/*
 * Wires StartSessionFragment. inject() builds one ChargeNotifierImpl over the activity, which
 * serves both as the binding's router and inside the lazily created SupportCallHandler. It then
 * builds the list view and binds it to a presenter that a ResourceLoader obtains from
 * startSessionPresenter(). startSessionPresenter() is static and takes everything from the app
 * component, the SessionGraph over it and the activity's EVSE id. The Builder receives the
 * activity itself rather than a provider, and build() requires a ServiceHolder.
 */
package app.di.component2;

import com.brinobex.presentation.mobile.activity.StartSessionActivity;

import app.addbankaccount.StartSessionFragment;
import app.charging.ChargeNotifier;
import app.charging.tariff.ChargeCardItemMapper;
import app.charging.ui.StartChargingPresenter;
import app.charging.ui.impl.ChargeNotifierImpl;
import app.charging2.StartSessionPresenter;
import app.di.component.ComponentBuilder;
import app.di.fragment.ServiceHolder;
import app.di.module.ModuleTemplate;
import app.error2.ErrorHandler;
import app.loader.ResourceLoader;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.presentation.ListScreenView;
import app.presentation.injection.ScheduleInjector;
import app.scheduler.ComputationMainSchedulers;
import app.session.GetLocationByEvseIdImpl;
import app.session.StartSessionImpl;
import app.support.dialog.ChoiceDialogSource;
import app.support.dialog.SupportCallHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * StartSessionFragment's subcomponent: StartSessionActivity's fragment builder map hands out a
 * {@link Builder}, which takes the fragment's {@link ServiceHolder} (its binding). The component
 * gives the fragment its start-session presenter (kept by a loader) over the EVSE that the activity
 * was opened for: the EVSE's connectors and the user's charge cards and tokens are listed, and the
 * chosen pair starts a session at the backend. The binding's list and start button are the view,
 * the dialer is the router.
 */
public final class StartSessionFragmentComponent implements ScheduleInjector {

    public final AppComponent app;
    /**
     * Held directly, not through a provider, so this component stays tied to the activity instance
     * it was built with.
     */
    public final StartSessionActivity activity;
    public final ServiceHolder module;

    public StartSessionFragmentComponent(AppComponent app, StartSessionActivity activity, ServiceHolder module) {
        this.app = app;
        this.activity = activity;
        this.module = module;
    }

    @Override
    public void inject(StartSessionFragment fragment) {
        // The same dialer instance is the binding's router and the support handler's dialer.
        ChargeNotifier dialer = new ChargeNotifierImpl(activity);
        // Created on the first get() and reused afterwards; the view only receives a supplier, so
        // nothing is built unless the view asks.
        dagger.Lazy<SupportCallHandler> support = DoubleCheck.lazy(() -> new SupportCallHandler(activity, dialer));
        dagger.Lazy<ChoiceDialogSource> choice = DoubleCheck.lazy(() -> new ChoiceDialogSource(activity));
        ListScreenView view = new StartChargingPresenter(activity, module.service, support::get, choice::get);
        // The EVSE id is read only when the loader's supplier calls startSessionPresenter, not at
        // injection.
        fragment.presenter = new ViewPresenterBinding<ListScreenView, ChargeNotifier, StartSessionPresenter>(view, dialer,
                () -> new ResourceLoader<StartSessionPresenter>(activity, () -> startSessionPresenter(app, activity)));
        // The screen tracker is fetched once, at injection.
        fragment.tracker = app.screenTrackerProvider.get();
    }

    /** The presenter of the EVSE that the activity names, over the followed session's stores. */
    public static StartSessionPresenter startSessionPresenter(AppComponent app, StartSessionActivity activity) {
        // The local status store and the cached sessions both come from this one SessionGraph over
        // the app component.
        SessionGraph sessions = SessionGraph.of(app);
        return new StartSessionPresenter(app.eventTrackerProvider.get(), new ErrorHandler(app.applicationProvider.get()),
                ComputationMainSchedulers.INSTANCE,
                new GetLocationByEvseIdImpl(app.locationDataSourceProvider.get(), app.selectedMsp(), app.subscriptionGuardProvider.get()),
                new StartSessionImpl(app.currentSessionRepositoryProvider.get(), sessions.localStatusStoreProvider.get(),
                        sessions.cachedSessions.get(), app.myActivityRepositoryProvider.get(), app.schedulersProvider.get()),
                app.lanleViaSourceProvider.get(), activity.getEvseId(), new ChargeCardItemMapper());
    }

    /** Registered for StartSessionFragment in StartSessionActivity's fragment builder map. */
    public static final class Builder implements ScheduleInjector.Builder {
        public final AppComponent app;
        public final StartSessionActivity activity;
        public ServiceHolder module;

        public Builder(AppComponent app, StartSessionActivity activity) {
            this.app = app;
            this.activity = activity;
        }

        @Override
        public ScheduleInjector.Builder serviceHolder(ModuleTemplate module) {
            // A null module is rejected first; any other ModuleTemplate type fails the cast.
            this.module = (ServiceHolder) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ComponentBuilder<ScheduleInjector, ModuleTemplate> withModule(ModuleTemplate module) {
            // Delegating gives withModule the same null check and cast as serviceHolder.
            return serviceHolder(module);
        }

        @Override
        public ScheduleInjector build() {
            // Throws if neither serviceHolder() nor withModule() was called.
            Preconditions.checkBuilderRequirement(module, ServiceHolder.class);
            return new StartSessionFragmentComponent(app, activity, module);
        }
    }
}
