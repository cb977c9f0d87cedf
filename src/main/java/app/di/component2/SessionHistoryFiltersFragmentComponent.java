/*
 * The builder receives a ModuleTemplate, casts it to FragmentArgsHolder, and build() requires it.
 * inject() resolves the activity once and builds the list view from the holder's list view and
 * fragment manager. It then binds that view, with a router that finishes the activity, to a
 * presenter that is created lazily inside a ResourceLoader. The static presenter() draws
 * everything it needs from the application component.
 */
package app.di.component2;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.brinobex.presentation.mobile.fragment.SessionHistoryFiltersFragment;
import com.brinobex.presentation.mobile.widget.v2.ListView;

import javax.inject.Provider;

import app.charging.ChargeSessionMarker;
import app.charging.tariff.ChargeCardItemMapper;
import app.charging.ui.ChargeCardListView;
import app.charging2.SessionHistoryFilterPresenter;
import app.di.component.ComponentBuilder;
import app.di.fragment.FragmentArgsHolder;
import app.di.fragment.FragmentFactory;
import app.di.fragment.ListViewFactory;
import app.di.module.ModuleTemplate;
import app.guard.SubscriptionGuard;
import app.loader.ResourceLoader;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.presentation.HomeView;
import app.presentation.injection.SessionHistoryFiltersFragmentInjector;
import app.session.GetSessionHistoryFilterImpl;
import app.subscription.countries.PreferenceRepository;

import dagger.internal.Preconditions;

/**
 * SessionHistoryFiltersFragment's subcomponent: SessionHistoryFiltersActivity's fragment builder
 * map hands out a {@link Builder}, which takes the fragment's {@link FragmentArgsHolder} (its list
 * view and the fragment manager of the date pickers). The component gives the fragment the filter
 * presenter in a loader, bound to the charge-card filter list and to the activity, which closes
 * once the chosen filter is stored.
 */
public final class SessionHistoryFiltersFragmentComponent implements SessionHistoryFiltersFragmentInjector {

    public final AppComponent app;
    /**
     * Supplies the host activity, which is used both for the router and for the loader.
     */
    public final Provider<Activity> activityProvider;
    public final FragmentArgsHolder module;

    public SessionHistoryFiltersFragmentComponent(AppComponent app, Provider<Activity> activityProvider, FragmentArgsHolder module) {
        this.app = app;
        this.activityProvider = activityProvider;
        this.module = module;
    }

    @Override
    public void inject(SessionHistoryFiltersFragment fragment) {
        // Resolved once, so the router and the loader use the same activity.
        Activity activity = activityProvider.get();
        // The holder is read through two factories, one for the ListView and one for the
        // FragmentManager. The casts require the holder to supply exactly those types.
        HomeView view = new ChargeCardListView(new ChargeCardItemMapper(), (ListView) new ListViewFactory(module).get(),
                (FragmentManager) new FragmentFactory(module).get());
        // Done closes the screen.
        ChargeSessionMarker router = activity::finish;
        // No presenter is made here. The binding gets a supplier of a ResourceLoader, and that
        // loader is handed presenter(app) as its factory.
        fragment.presenter = new ViewPresenterBinding<HomeView, ChargeSessionMarker, SessionHistoryFilterPresenter>(view, router,
                () -> new ResourceLoader<SessionHistoryFilterPresenter>(activity, () -> presenter(app)));
    }

    /** The filter presenter over the stored session history filter and the customer's charge cards. */
    static SessionHistoryFilterPresenter presenter(AppComponent app) {
        // The preferences and the guard are fetched once and shared by the filter use case and the
        // presenter. lanleViaSourceProvider is asked twice.
        PreferenceRepository preferences = app.preferenceRepositoryProvider.get();
        SubscriptionGuard guard = app.subscriptionGuardProvider.get();
        return new SessionHistoryFilterPresenter(new GetSessionHistoryFilterImpl(app.lanleViaSourceProvider.get(), preferences, guard),
                app.lanleViaSourceProvider.get(), preferences, app.ioSchedulerProvider.get(), app.mainSchedulerProvider.get());
    }

    /** Registered for SessionHistoryFiltersFragment in SessionHistoryFiltersActivity's fragment builder map. */
    public static final class Builder implements SessionHistoryFiltersFragmentInjector.Builder {
        public final AppComponent app;
        public final Provider<Activity> activityProvider;
        public FragmentArgsHolder module;

        public Builder(AppComponent app, Provider<Activity> activityProvider) {
            this.app = app;
            this.activityProvider = activityProvider;
        }

        @Override
        public ComponentBuilder<SessionHistoryFiltersFragmentInjector, ModuleTemplate> withModule(ModuleTemplate module) {
            // A null module fails first with NullPointerException; a ModuleTemplate that is not a
            // FragmentArgsHolder then fails the cast with ClassCastException.
            this.module = (FragmentArgsHolder) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SessionHistoryFiltersFragmentInjector build() {
            // Throws IllegalStateException if withModule was never called.
            Preconditions.checkBuilderRequirement(module, FragmentArgsHolder.class);
            return new SessionHistoryFiltersFragmentComponent(app, activityProvider, module);
        }
    }
}
