/*
 * Holds the push bindings of one application component and creates them lazily. of() caches the
 * graph on the component under a class-wide lock. Each provider is wrapped in DoubleCheck, so the
 * API, the token repository and the message store are each built once, on their first get(), and
 * then shared. The token repository's lambda reads backendApiProvider, so both use one API
 * instance.
 */
package app.di.component2;


import javax.inject.Provider;

import app.backend.api.BackendApi;
import app.charging.repository.StatusMessageSource;
import app.di.factory.EnvironmentModule;
import app.di.factory.FacadeEndpointProvider;
import app.di.factory.RetrofitModule;
import app.endpoints.wiring.RechargeFeedbackServiceDeps;
import app.repository.PreferencesHolder;
import app.repository.PushTokenRepository;

import dagger.internal.DoubleCheck;

import session.local.PushMessageLocalStore;

/**
 * The push notifications' app-wide bindings, shared by the messaging service's subcomponent and
 * the screens that follow what it receives: the backend API the push token is registered with,
 * the stored push token, and the store of the status messages that pushes carry. They are made
 * once per application component, so the messages the service puts in the store reach every
 * screen that watches it.
 */
public final class PushGraph {

    public final Provider<BackendApi> backendApiProvider;
    /** The push token as registered with the backend and kept in the user's preferences. */
    public final Provider<app.subscription.countries.PushTokenRepository> pushTokenRepositoryProvider;
    public final Provider<StatusMessageSource> statusMessageSourceProvider;

    /** The graph of the given application component, made on first use. */
    public static synchronized PushGraph of(AppComponent app) {
        // static synchronized locks on PushGraph.class. Two threads calling of() for the same
        // component therefore cannot both see null and build two graphs; the service and a screen
        // asking at the same moment get the same instance.
        if (app.pushGraph == null) {
            app.pushGraph = new PushGraph(app);
        }
        return app.pushGraph;
    }

    @SuppressWarnings("unchecked")
    private PushGraph(AppComponent app) {
        // The push token is registered for the signed-in user, on the app's API host.
        backendApiProvider = (Provider<BackendApi>) (Provider<?>) DoubleCheck.provider(
                new FacadeEndpointProvider(new RetrofitModule(), () -> new RechargeFeedbackServiceDeps(app.retrofitBuilderProvider,
                        app.userHttpClientProvider.get(),
                        new EnvironmentModule().mapToSecondaryConfig(app.environmentProvider.get()).baseUrl.getValue())));
        // The token repository is built from the memoised API above and the app's schedulers and
        // preferences, so every caller of this provider shares one repository.
        pushTokenRepositoryProvider = DoubleCheck.provider(() -> new PushTokenRepository(
                new app.backend.store.PushTokenRepository(backendApiProvider.get(), app.schedulersProvider.get()),
                new PreferencesHolder(app.legacyPreferencesProvider.get(), app.preferencesProvider.get())));
        // One store per graph. Whatever the service writes into it is seen by every screen that
        // gets this same instance.
        statusMessageSourceProvider = DoubleCheck.provider(() -> new PushMessageLocalStore(app.gsonProvider.get()));
    }
}
