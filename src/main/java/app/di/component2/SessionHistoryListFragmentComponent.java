/*
 * The builder takes a ModuleTemplate, casts it to BaseListModule, and build() requires it.
 * inject() builds the history view from three views read off the module and two formatters made
 * with the activity. It then binds that view to the activity as router and to a presenter held by
 * a loader. presenter() and the static sessionHistoryRepository() take all their data sources from
 * the application component and PushGraph.
 */
package app.di.component2;

import android.app.Activity;

import com.brinobex.presentation.mobile.fragment.SessionHistoryListFragment;

import javax.inject.Provider;

import app.backend.mapping.CountryNameFormatter;
import app.backend.mapping.CountryNameLookup;
import app.backend.mapping.CurrencyAddress;
import app.backend.mapping.CurrencyMapper;
import app.booking.support.DurationFormatter;
import app.booking.support.EnergyFormatter;
import app.chargecard.LanleViaSource;
import app.charging.ChargeSessionPresenterV2;
import app.charging.repository.impl.SessionLocalStore;
import app.charging.ui.HistoryView;
import app.charging2.ChargingSessionPresenter;
import app.di.component.ComponentBuilder;
import app.di.fragment.BaseListModule;
import app.di.fragment.FrameLayoutProvider;
import app.di.fragment.ListViewProvider2;
import app.di.fragment.ViewProvider;
import app.di.module.ModuleTemplate;
import app.guard.SubscriptionGuard;
import app.loader.ResourceLoader;
import app.main.ui.common.datepattern.BestPatternResolver;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.presentation.MenuView;
import app.presentation.injection.SessionHistoryListFragmentInjector;
import app.repository.SessionHistoryRepository;
import app.scheduler.ComputationMainSchedulers;
import app.session.GetSessionHistory;
import app.session.GetSessionHistoryFilterImpl;

import dagger.internal.Preconditions;

/**
 * SessionHistoryListFragment's subcomponent: CompactSessionHistoryActivity's fragment builder map
 * hands out a {@link Builder}, which takes the fragment's {@link BaseListModule} (its list
 * binding). The component gives the fragment the binding of the history view over that list to the
 * history presenter (pages of the user's sessions under the stored history filter), kept by a
 * loader, with the host activity as router.
 */
public final class SessionHistoryListFragmentComponent implements SessionHistoryListFragmentInjector {

    public final AppComponent app;
    public final BaseListModule module;
    /**
     * Resolved on each inject; the activity it returns must implement ChargeSessionPresenterV2.
     */
    public final Provider<Activity> activityProvider;

    public SessionHistoryListFragmentComponent(AppComponent app, Provider<Activity> activityProvider, BaseListModule module) {
        this.app = app;
        this.activityProvider = activityProvider;
        this.module = module;
    }

    @Override
    public void inject(SessionHistoryListFragment fragment) {
        // One activity instance serves the formatters, the router cast and the loader.
        Activity activity = activityProvider.get();
        // The module is read by three providers, for the root view, the list and the frame layout.
        // Both formatters are created with this activity, so a recreated activity gets new
        // formatters.
        MenuView view = new HistoryView(new ViewProvider(module).get(), new ListViewProvider2(module).get(),
                new FrameLayoutProvider(module).get(),
                new DurationFormatter(activity, app.loggerProvider.get(), new BestPatternResolver()),
                new EnergyFormatter(activity.getResources()));
        // The activity itself is the router, so a host that does not implement
        // ChargeSessionPresenterV2 fails here with ClassCastException. The this::presenter
        // reference leaves presenter creation to the loader.
        fragment.presenter = new ViewPresenterBinding<MenuView, ChargeSessionPresenterV2, ChargingSessionPresenter>(view,
                (ChargeSessionPresenterV2) activity, () -> new ResourceLoader<ChargingSessionPresenter>(activity, this::presenter));
    }

    /** The history presenter: the user's cards, the stored history filter and the history pages. */
    public ChargingSessionPresenter presenter() {
        // Each is fetched once: the guard goes to both use cases, and the card source goes to the
        // presenter and the filter use case.
        SubscriptionGuard guard = app.subscriptionGuardProvider.get();
        LanleViaSource cards = app.lanleViaSourceProvider.get();
        return new ChargingSessionPresenter(cards, new GetSessionHistoryFilterImpl(cards, app.preferenceRepositoryProvider.get(), guard),
                new GetSessionHistory(app.customerDetailsRepositoryProvider.get(), sessionHistoryRepository(app), guard),
                ComputationMainSchedulers.INSTANCE);
    }

    /**
     * The session history: pages from the backend's history endpoint, each session kept in the
     * in-memory settled-session store, from which a single session is read again.
     */
    public static SessionHistoryRepository sessionHistoryRepository(AppComponent app) {
        // Static, so it needs only an application component. Each call makes new backend-store and
        // currency-mapping objects but reuses the shared SessionLocalStore.INSTANCE.
        return new SessionHistoryRepository(app.contextProvider.get(),
                new app.backend.store.SessionHistoryRepository(PushGraph.of(app).backendApiProvider.get()),
                SessionLocalStore.INSTANCE,
                new CurrencyAddress(new CurrencyMapper(), new CountryNameFormatter(new CountryNameLookup())));
    }

    /** Registered for SessionHistoryListFragment in CompactSessionHistoryActivity's fragment builder map. */
    public static final class Builder implements SessionHistoryListFragmentInjector.Builder {
        public final AppComponent app;
        public final Provider<Activity> activityProvider;
        public BaseListModule module;

        public Builder(AppComponent app, Provider<Activity> activityProvider) {
            this.app = app;
            this.activityProvider = activityProvider;
        }

        @Override
        public ComponentBuilder<SessionHistoryListFragmentInjector, ModuleTemplate> withModule(ModuleTemplate module) {
            // A null module fails first with NullPointerException; a ModuleTemplate that is not a
            // BaseListModule then fails the cast with ClassCastException.
            this.module = (BaseListModule) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SessionHistoryListFragmentInjector build() {
            // Throws IllegalStateException if withModule was never called.
            Preconditions.checkBuilderRequirement(module, BaseListModule.class);
            return new SessionHistoryListFragmentComponent(app, activityProvider, module);
        }
    }
}
