/*
 * Wires SettingsFragment. inject() resolves the host activity once, builds the settings list view
 * and the router over it, and binds both to a presenter that PresenterFactory2 creates inside a
 * ResourceLoader. presenterFactory() captures only provider lambdas over AppComponent, so no
 * repository or setting object exists until the factory is asked for a presenter. The Builder
 * accepts any ModuleTemplate but casts it to SessionBinding, and build() requires that one was
 * set.
 */
package app.di.component2;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Provider;

import app.account.GetPrimaryVehicleImpl;
import app.addbankaccount.SettingsFragment;
import app.charging.ChargeEntry;
import app.charging.SettingsEntryRouter;
import app.charging2.PresenterFactory2;
import app.charging2.SettingsPresenter;
import app.di.component.ComponentBuilder;
import app.di.fragment.RecyclerViewProvider;
import app.di.fragment.SessionBinding;
import app.di.fragment.SettingsFragmentProvider;
import app.di.module.ModuleTemplate;
import app.error2.ErrorHandler;
import app.guard.SubscriptionGuard;
import app.loader.ResourceLoader;
import app.mvp.presenter.binding.ViewPresenterBinding;
import app.presentation.DialogView;
import app.presentation.injection.TokenInjector;
import app.push.interests.InterestsSubscriberImpl;
import app.push.interests.PushStateStreamImpl;
import app.repository.PushSubscriptionRepository;
import app.scheduler.ComputationMainSchedulers;
import app.session.BooleanSettingSetter;
import app.session.DistanceUnitSettingImpl;
import app.session.EstimatedPriceSettingImpl;
import app.subscription.countries.PreferenceRepository;
import app.subscription.countries.SubscriptionRepository;
import app.support.dialog.ChoiceDialogSource;
import app.support.dialog.MessageDialogFunction;
import app.vehicle.filter.ErrorPresenter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * SettingsFragment's subcomponent: SettingsActivity's fragment builder map hands out a
 * {@link Builder}, which takes the fragment's {@link SessionBinding} (the fragment and its layout
 * binding). The component gives the fragment the settings presenter in a loader, bound to the
 * settings list as its view and to a {@link SettingsEntryRouter} over the activity, and the error
 * presenter of the toolbar's snackbar. The presenter reads and writes the push interests (session
 * notifications), the estimated-price setting and the distance unit.
 */
public final class SettingsFragmentComponent implements TokenInjector {

    public final AppComponent app;
    public final Provider<Activity> activityProvider;
    public final SessionBinding module;

    public SettingsFragmentComponent(AppComponent app, Provider<Activity> activityProvider, SessionBinding module) {
        this.app = app;
        this.activityProvider = activityProvider;
        this.module = module;
    }

    @Override
    public void inject(SettingsFragment fragment) {
        // The activity is fetched once and shared by the dialog source, view, router and loader,
        // so they all refer to the same instance.
        Activity activity = activityProvider.get();
        // DoubleCheck.lazy creates the ChoiceDialogSource on the first get() and returns that same
        // instance afterwards; the view only receives a supplier, so no dialog source exists until
        // the view asks for one.
        Lazy<ChoiceDialogSource> choice = DoubleCheck.lazy(() -> new ChoiceDialogSource(activity));
        DialogView view = new app.charging.ui.SettingsPresenter(new SettingsFragmentProvider(module).get(), activity,
                choice::get, new RecyclerViewProvider(module).get());
        // The logged-in flag is read once here, so the router keeps the value it had at injection
        // time.
        ChargeEntry router = new SettingsEntryRouter(activity, new MessageDialogFunction(activity), app.isLoggedInProvider.get());
        // Creating the factory builds nothing yet; it only captures the application component's
        // providers.
        PresenterFactory2 presenterFactory = presenterFactory(app);
        // The loader's supplier casts the factory's result to SettingsPresenter; the presenter is
        // created only when that supplier is called.
        fragment.presenter = new ViewPresenterBinding<DialogView, ChargeEntry, SettingsPresenter>(view, router,
                () -> new ResourceLoader<SettingsPresenter>(activity, () -> (SettingsPresenter) presenterFactory.get()));
        // A fresh ErrorPresenter per injection, not shared with other fragments.
        fragment.eventHolder = new ErrorPresenter();
    }

    /** The settings presenter's recipe over the application's providers. */
    static PresenterFactory2 presenterFactory(AppComponent app) {
        // Each get() builds a new PushSubscriptionRepository over a new ChargeSessionRepository,
        // so the push state stream and the interests subscriber below each receive their own
        // instance.
        Provider<SubscriptionRepository> subscriptions = () -> new PushSubscriptionRepository(app.preferencesProvider.get(),
                new app.backend.store.ChargeSessionRepository(PushGraph.of(app).backendApiProvider.get(), app.gsonProvider.get(),
                        app.schedulersProvider.get()));
        // Every argument is a supplier, so each dependency is created when PresenterFactory2 calls
        // it; ComputationMainSchedulers.INSTANCE is the one shared object.
        return new PresenterFactory2(app.eventTrackerProvider::get, app.ioSchedulerProvider::get, app.mainSchedulerProvider::get,
                () -> ComputationMainSchedulers.INSTANCE, () -> new ErrorHandler(app.applicationProvider.get()),
                app.viewComposersProvider::get, app.isLoggedInProvider::get,
                () -> new PushStateStreamImpl(PushGraph.of(app).pushTokenRepositoryProvider.get(), subscriptions.get()),
                () -> new InterestsSubscriberImpl(PushGraph.of(app).pushTokenRepositoryProvider.get(), subscriptions.get()),
                () -> {
                    // The same preference repository and guard are given both to the price setting
                    // and to its primary-vehicle lookup, so the two read identical instances.
                    PreferenceRepository preferences = app.preferenceRepositoryProvider.get();
                    SubscriptionGuard guard = app.subscriptionGuardProvider.get();
                    return new EstimatedPriceSettingImpl(preferences, app.isLoggedInProvider.get(),
                            new GetPrimaryVehicleImpl(app.myVehicleRepositoryProvider.get(), preferences,
                                    app.modelRepositoryProvider.get(), app.isLoggedInProvider.get(), guard), guard);
                },
                () -> new BooleanSettingSetter(app.preferenceRepositoryProvider.get()),
                () -> new DistanceUnitSettingImpl(app.preferenceRepositoryProvider.get(), app.subscriptionGuardProvider.get()));
    }

    /** Registered for SettingsFragment in SettingsActivity's fragment builder map. */
    public static final class Builder implements TokenInjector.Builder {
        public final AppComponent app;
        public final Provider<Activity> activityProvider;
        public SessionBinding module;

        public Builder(AppComponent app, Provider<Activity> activityProvider) {
            this.app = app;
            this.activityProvider = activityProvider;
        }

        @Override
        public TokenInjector.Builder module(ModuleTemplate module) {
            // A null module is rejected first; any ModuleTemplate other than SessionBinding then
            // fails the cast with ClassCastException.
            this.module = (SessionBinding) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ComponentBuilder<TokenInjector, ModuleTemplate> withModule(ModuleTemplate module) {
            // Delegating to module() gives both entry points the same null check and cast.
            return module(module);
        }

        @Override
        public TokenInjector build() {
            // Throws if neither module() nor withModule() was called.
            Preconditions.checkBuilderRequirement(module, SessionBinding.class);
            return new SettingsFragmentComponent(app, activityProvider, module);
        }
    }
}
