/*
 * A shared graph of RxJava streams is built for one application component. of() creates it once
 * and stores it on that component. The constructor only connects providers: the get() calls sit
 * inside lambdas and method references, so nothing is made until a consumer asks. Providers
 * wrapped in DoubleCheck make their object once and return it after that; the unwrapped ones make
 * a new object on each get(). The holders (pulls, sessionPulls, locationPulls, cardPulls) are the
 * state shared between parts: each holder's relay goes to one producer and to the observable
 * provider built over that same holder.
 */
package app.di.component2;

import javax.inject.Provider;

import app.account.CurrentSession;
import app.account.CurrentSessionFactory;
import app.account.ReportFetcher;
import app.charging.session.ChargingSession;
import app.charging.session.LocationEntityByEvse;
import app.charging.session.SessionEntity;
import app.network2.ConnectivityStatusProvider;
import app.optional.Optional;
import app.session.ActiveSessionProviderFactoryBuilder;
import app.session.BackendStatusUpdate;
import app.session.CurrentSessionStreamFactory;
import app.session.GetLocationByEvseIdImpl;
import app.session.GetUserImpl;
import app.session.LoadedItemsMapper;
import app.session.LoadedStatePredicate;
import app.session.LocalStatusFactory;
import app.session.LocalStatusFilterFactory;
import app.session.LocalStatusStream;
import app.session.LocalStatusStream2;
import app.session.MergedSessionFactory;
import app.session.PullFactory;
import app.session.SessionIdCompletableFactory;
import app.session.SessionResult;
import app.session.SessionStreamFactory;
import app.session.SessionStreamProvider;
import app.session.SessionTrackingFactory;
import app.session.SessionTrackingUpdater;
import app.session.SessionsSupplier;
import app.session.SessionsSupplierFactory;
import app.session.StatusUpdates;
import app.session.StopSessionProvider;
import app.session.StreamFactory;
import app.session.TaskStream;
import app.session.UsedChargeCard;
import app.session.UsedEvse;
import app.session.UsedEvseStream;
import app.session.UsedEvseStreamFactory;
import app.session.data.CachedSessionRepositoryProvider;
import app.session.data.SessionRepositoryProvider;
import app.session.providers.AccountObservableProvider;
import app.session.providers.InteractionRelays;
import app.session.providers.InvokeCurrentSessionStreamProvider;
import app.session.providers.InvokeMergedSessionStreamProvider;
import app.session.providers.InvokeSessionTrackingCompletableProvider;
import app.session.providers.InvokeStatusUpdatesProvider;
import app.session.providers.ListStreamProvider;
import app.session.providers.NullCheckedPullTaskStreamProvider;
import app.session.providers.PayloadHolder;
import app.session.providers.PayloadObservableProvider;
import app.session.providers.RelayHolder;
import app.session.providers.SessionIdCompletableProvider;
import app.session.providers.SessionIdStreamProvider;
import app.session.providers.SessionMessageProvider;
import app.session.providers.StateHolder;
import app.session.providers.StateObservableFromProvider;
import app.session.providers.StateObservableProvider;
import app.session.providers.UserObservableProvider;
import app.session.providers.UserProvider;
import app.session.providers.ValueHolder;
import app.session.providers.ValueObservableProvider;
import app.subscription.countries.ChatRepository;
import app.subscription.countries.SessionDataSource;
import app.time.duration.SessionId;

import dagger.internal.DoubleCheck;

import io.reactivex.Completable;
import io.reactivex.Observable;

import session.local.SessionStatusLocalStore;
import session.remote.RemoteSessionRepository;

/**
 * The followed charging session's app-wide bindings (jobs.md 3, "Session state polling and
 * merge"): the current session id, its locally stored status and the backend status polled for it
 * (at once, or one pull delay after a stored idle or active status, again after each idle or
 * active answer, and whenever a push names it), the session's EVSE, charge card and location, and
 * the CurrentSession that the session screens read, with the tracking commands that start and stop
 * following a session. Each stream is shared, so they are made once per application component.
 */
public final class SessionGraph {

    /** The followed session's status as stored on the device. */
    public final Provider<ChatRepository> localStatusStoreProvider;
    /** The backend's session lookups. */
    public final Provider<app.backend.api2.SessionRepository> backendProvider;
    /** The session ids that pushes name, and the backend status of the ids pulled. */
    public final Provider<SessionDataSource> sessionDataSourceProvider;
    /** The id of the followed session, while there is one. */
    public final Provider<Observable<SessionId>> sessionIdStreamProvider;
    /** The backend's status updates of the followed session. */
    public final Provider<Observable<StatusUpdates.StatusUpdate>> statusUpdatesProvider;
    /** The followed session's status: the stored one, kept in step with the backend's updates. */
    public final Provider<Observable<ChargingSession.Status>> liveStatusProvider;
    /** The backend's session (its EVSE and charge card) for each followed session id. */
    public final Provider<Observable<SessionResult>> sessionResultsProvider;
    /** The start and stop tracking commands. */
    public final InteractionRelays trackingRelays = new InteractionRelays();
    /**
     * Made once, from the tracked session, both tracking completables and the subscription guard.
     */
    public final Provider<CurrentSession> currentSessionProvider;
    /** The backend's sessions, cached: the followed session's pulls and the start of a session. */
    public final Provider<app.subscription.countries.SessionRepository> cachedSessions;
    /** Stops a session (the backend's stop request, then the stored status). */
    public final Provider<ReportFetcher> stopSessionProvider;

    /** The graph of the given application component, made on first use. */
    public static synchronized SessionGraph of(AppComponent app) {
        // The method is synchronized on the class, so two threads calling at once still get one
        // graph. The graph is stored on the component, so each AppComponent gets its own.
        if (app.sessionGraph == null) {
            app.sessionGraph = new SessionGraph(app);
        }
        return app.sessionGraph;
    }

    /**
     * The double casts through Provider<?> below only change the static type of the provider
     * classes, which is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private SessionGraph(AppComponent app) {
        // The app's Gson and preferences are read only on the first get() of this double-checked
        // provider.
        localStatusStoreProvider = (Provider<ChatRepository>) (Provider<?>) DoubleCheck.provider(new SessionRepositoryProvider(
                () -> new SessionStatusLocalStore(app.gsonProvider.get(), app.preferencesProvider.get())));
        // PushGraph.of(app) is reached only inside the lambda, so the push graph is first touched
        // when the backend repository is first needed.
        backendProvider = DoubleCheck.provider(() -> new RemoteSessionRepository(PushGraph.of(app).backendApiProvider.get(),
                new ConnectivityStatusProvider(app.applicationProvider.get()), app.loggerProvider.get()));
        // One instance pairs the backend repository with push status messages; both
        // pushedSessionIds and the pulled statuses read from it.
        sessionDataSourceProvider = DoubleCheck.provider(() -> new app.session.data.SessionRepository(backendProvider.get(),
                PushGraph.of(app).statusMessageSourceProvider.get()));
        // The followed id comes from the current-session repository. This one shared stream feeds
        // the status filter, the local status, the merged session results and pull-on-push.
        sessionIdStreamProvider = (Provider<Observable<SessionId>>) (Provider<?>) DoubleCheck.provider(
                new InvokeCurrentSessionStreamProvider(new CurrentSessionStreamFactory(app.currentSessionRepositoryProvider::get)));
        // Not double-checked, so each get() builds a new observable over the same shared data
        // source.
        Provider<Observable<SessionId>> pushedSessionIds = (Provider<Observable<SessionId>>) (Provider<?>)
                new AccountObservableProvider(sessionDataSourceProvider);
        Provider<Observable<Optional<app.charging.session.LocalStatusEntity>>> localStatuses =
                (Provider<Observable<Optional<app.charging.session.LocalStatusEntity>>>) (Provider<?>)
                        new StateObservableProvider(localStatusStoreProvider);

        // Polling: a pulled id is fetched from the backend; the pull action waits the pull delay
        // when asked to.
        ValueHolder pulls = new ValueHolder();
        // Fetches each id accepted into pulls.valueRelay. Because it is double-checked, every pull
        // task and pull-on-push share this one fetching stream.
        Provider<Observable<app.charging.session.BackendStatusEntity>> pulledStatuses =
                (Provider<Observable<app.charging.session.BackendStatusEntity>>) (Provider<?>) DoubleCheck.provider(
                        new ValueObservableProvider(pulls, sessionDataSourceProvider));
        // The message provider reads the pull delay from UserProvider.INSTANCE, cast to Seconds,
        // and receives the relay's accept as the action that starts a fetch.
        Provider<TaskStream> backendStatusUpdate = (Provider<TaskStream>) (Provider<?>) new NullCheckedPullTaskStreamProvider(
                (Provider) new PullFactory(pulledStatuses, (Provider) new SessionMessageProvider(
                        () -> (app.time.duration.Seconds) UserProvider.INSTANCE.get(), () -> pulls.valueRelay::accept)));
        // Combines the followed id with pushed ids and writes into the same pulls relay, so a push
        // reaches the backend through the same fetch path as polling.
        Provider<Completable> pullOnPush = (Provider<Completable>) (Provider<?>) new SessionIdCompletableProvider(
                (Provider) new SessionIdCompletableFactory(sessionIdStreamProvider, pushedSessionIds, () -> pulls.valueRelay));
        // Four inputs are joined: the followed id, the stored status, a BackendStatusUpdate
        // wrapping a fresh pull task, and the pull-on-push completable. Each is resolved only when
        // the factory asks for it.
        statusUpdatesProvider = (Provider<Observable<StatusUpdates.StatusUpdate>>) (Provider<?>) DoubleCheck.provider(
                new InvokeStatusUpdatesProvider((Provider) new LocalStatusFilterFactory(sessionIdStreamProvider::get, localStatuses::get,
                        () -> new BackendStatusUpdate(backendStatusUpdate.get()), pullOnPush::get)));
        // The stored status narrowed to the followed id; not double-checked, so it is rebuilt on
        // each get().
        Provider<Observable<LocalStatusStream.LocalStatus>> thisSessionLocalStatus =
                (Provider<Observable<LocalStatusStream.LocalStatus>>) (Provider<?>) new SessionIdStreamProvider(
                        (Provider) new LocalStatusFactory(sessionIdStreamProvider, localStatuses));
        // Reads trackingRelays.eventRelay, which works only because field initialisers run before
        // this constructor body. The local store is passed as well, so the stream can write status
        // back.
        liveStatusProvider = DoubleCheck.provider(() -> new LocalStatusStream2(thisSessionLocalStatus.get(),
                statusUpdatesProvider.get(), localStatusStoreProvider.get(), trackingRelays.eventRelay).invoke());

        // The backend's session of each followed id, and its EVSE, charge card and location.
        PayloadHolder sessionPulls = new PayloadHolder();
        // The cached repository pairs the backend with the app's cache strategy. Its get() runs
        // once inside the lambda, and the cast sets the result's type.
        cachedSessions = DoubleCheck.provider(
                () -> (app.subscription.countries.SessionRepository) new CachedSessionRepositoryProvider(backendProvider::get,
                        app.cacheStrategyProvider::get).get());
        // The merged stream is driven by the followed id: it requests through
        // sessionPulls.payloadRelay and reads answers from the cached repository.
        sessionResultsProvider = (Provider<Observable<SessionResult>>) (Provider<?>) DoubleCheck.provider(
                new InvokeMergedSessionStreamProvider(new MergedSessionFactory(sessionIdStreamProvider,
                        (Provider<Observable<SessionResult>>) (Provider<?>) new PayloadObservableProvider(sessionPulls, cachedSessions),
                        () -> sessionPulls.payloadRelay)));
        // The EVSE and the charge card both come from the one shared session-results stream, so
        // they are derived from the same emissions.
        Provider<Observable<UsedEvse>> usedEvse = DoubleCheck.provider(
                () -> ((UsedEvseStream) new UsedEvseStreamFactory(sessionResultsProvider).get()).invoke());
        Provider<Observable<UsedChargeCard>> usedChargeCard = DoubleCheck.provider(
                () -> ((SessionsSupplier) new SessionsSupplierFactory(app.lanleViaSourceProvider::get, sessionResultsProvider::get).get()).invoke());
        // Links the location requests made by the session stream below to the location lookup.
        StateHolder locationPulls = new StateHolder();
        // The lookup is built from the location data source, app.selectedMsp() and the
        // subscription guard, all read on first use.
        Provider<Observable<LocationEntityByEvse>> pulledLocations = (Provider<Observable<LocationEntityByEvse>>) (Provider<?>)
                DoubleCheck.provider(new StateObservableFromProvider(locationPulls, () -> new GetLocationByEvseIdImpl(
                        app.locationDataSourceProvider.get(), app.selectedMsp(),
                        app.subscriptionGuardProvider.get())));
        // Combines the session results with the pulled locations, and asks for a lookup by
        // accepting into locationPulls.stateRelay.
        Provider<Observable<app.session.SessionLocation>> location = DoubleCheck.provider(
                () -> ((SessionStreamProvider) new SessionStreamFactory(sessionResultsProvider::get, pulledLocations::get,
                        () -> locationPulls.stateRelay::accept).get()).invoke());

        // The followed session, and the tracking that starts following a pushed session or an
        // active one of the user's cards while none is followed, and that stores each change of
        // the followed id.
        Provider<Observable<Optional<ChargingSession>>> trackedSession = (Provider<Observable<Optional<ChargingSession>>>) (Provider<?>)
                DoubleCheck.provider(() -> ((app.session.ActiveSessionProvider) new ActiveSessionProviderFactoryBuilder(
                        app.currentSessionRepositoryProvider::get, liveStatusProvider::get, usedChargeCard::get, usedEvse::get,
                        location::get).get()).invoke());
        // cardPulls.listRelay requests refreshes of the card session list from the cached
        // repository.
        RelayHolder cardPulls = new RelayHolder();
        Provider<Observable<app.charging.session.Result<java.util.List<SessionEntity>>>> cardSessions =
                (Provider<Observable<app.charging.session.Result<java.util.List<SessionEntity>>>>) (Provider<?>) DoubleCheck.provider(
                        new UserObservableProvider((Provider) new StreamFactory(
                                () -> new GetUserImpl(app.userRepositoryProvider.get(), app.customerDetailsRepositoryProvider.get(),
                                        app.subscriptionGuardProvider.get()),
                                app.lanleViaSourceProvider::get,
                                (Provider) new ListStreamProvider(cardPulls, cachedSessions), () -> cardPulls.listRelay)));
        // Only loaded results pass, and their items are flattened. For example, a loaded result
        // holding two ids emits two separate SessionId values, and a result that is not loaded
        // emits nothing. Not double-checked, so each get() chains a new pipeline onto the shared
        // cardSessions stream.
        Provider<Observable<SessionId>> activeCardSessionIds = () -> cardSessions.get()
                .filter(LoadedStatePredicate.INSTANCE).map(LoadedItemsMapper.INSTANCE)
                .flatMapIterable(ids -> (java.util.List<SessionId>) ids);
        // Watches the tracked session together with the pushed ids and the active card ids, and
        // sends its commands into trackingRelays.actionRelay.
        Provider<Completable> trackNotTrackedSession = (Provider<Completable>) (Provider<?>) new InvokeSessionTrackingCompletableProvider(
                (Provider) new SessionTrackingFactory(trackedSession, pushedSessionIds, activeCardSessionIds, () -> trackingRelays.actionRelay));
        // Consumes actionRelay, stores the id in the current-session repository and reports on
        // eventRelay. That same eventRelay feeds liveStatusProvider, which closes the loop.
        Provider<Completable> updateCurrentSessionId = () -> new SessionTrackingUpdater(trackingRelays.actionRelay,
                trackingRelays.eventRelay, app.currentSessionRepositoryProvider.get()).invoke();
        // Every input is passed as a method reference, so nothing upstream is created until the
        // CurrentSession asks for it.
        currentSessionProvider = (Provider<CurrentSession>) (Provider<?>) DoubleCheck.provider(new CurrentSessionFactory(
                trackedSession::get, trackNotTrackedSession::get, updateCurrentSessionId::get, app.subscriptionGuardProvider::get));
        // Not double-checked, so each get() makes a new stop action over the shared local store
        // and backend.
        stopSessionProvider = (Provider<ReportFetcher>) (Provider<?>) new StopSessionProvider(localStatusStoreProvider::get,
                backendProvider::get, app.schedulersProvider::get);
    }
}
