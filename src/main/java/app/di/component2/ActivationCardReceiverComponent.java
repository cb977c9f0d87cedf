/*
 * Wires ActivationCardReceiver's dependencies from the app-wide graph and needs no module. The
 * constructor builds the charge card repository's provider chain once: an API provider over the
 * backend client, a DAO provider over the database, and VersionFactory joining them with the card
 * mapper. getStore takes one repository from that chain and shares it between the card refresher
 * and the card reader, next to a token order repository over its own DAO. getProfileView builds
 * the notifier over a single notification manager, and every getter call builds new objects.
 */
package app.di.component2;

import android.app.Application;
import android.app.NotificationManager;

import javax.inject.Provider;

import app.backend.api2.ChargeApi;
import app.backend.mapping.ChargeCardMapperProvider;
import app.backend.store.ChargeCardApi;
import app.charging.dao.ChargeCardDao;
import app.charging.dao.TokenOrderedDao;
import app.charging.ui.ChargeNotifier;
import app.charging2.ActivationCardHolder;
import app.chargecard.GetLanleViaImpl;
import app.chargecard.RefreshLanleViaFactory;
import app.chargecard.SelectedChargeCardRemover;
import app.di.factory.DaoFactory2;
import app.di.factory.DaoModule2;
import app.di.factory.TertiaryDaoProvider;
import app.di.modules.AlarmManagerFactory;
import app.di.modules.NotificationManagerFactory;
import app.di.modules.ResourcesModule;
import app.di.provision.SessionComponent;
import app.notification.NotificationChannels;
import app.presentation.ProfileView2;
import app.repository.ChargeTokenOrderRepositoryImpl;
import app.repository.VersionFactory;
import app.subscription.countries.ChargeCardRepository;

import io.reactivex.Scheduler;

/**
 * ActivationCardReceiver's subcomponent: the Application's builder provider hands out a
 * {@link Builder}, whose component gives the receiver the notifier that shows the activation
 * reminder, the store it reads (card refresh, card stream, stored charge-token orders) and the
 * main scheduler its reads are subscribed on.
 */
public final class ActivationCardReceiverComponent implements SessionComponent {

    public final AppComponent app;
    /** The user's charge cards, from the backend's charge-card endpoints and the card DAO. */
    public final Provider<ChargeCardRepository> chargeCardRepositoryProvider;

    @SuppressWarnings("unchecked")
    public ActivationCardReceiverComponent(AppComponent app) {
        this.app = app;
        // Each get builds a new ChargeCardApi, reading the backend client, Gson and schedulers at
        // that moment rather than at construction.
        Provider<ChargeApi> chargeApiProvider = () -> new ChargeCardApi(PushGraph.of(app).backendApiProvider.get(),
                app.gsonProvider.get(), app.schedulersProvider.get());
        // The unchecked casts through Provider<?> bridge the factory's declared type, so a
        // mismatch shows up only as a ClassCastException where the DAO is used.
        Provider<ChargeCardDao> chargeCardDaoProvider = (Provider<ChargeCardDao>) (Provider<?>)
                new TertiaryDaoProvider(new DaoModule2(), app.databaseProvider);
        // VersionFactory gets providers rather than instances, so the API and DAO are made when it
        // asks for them; the raw cast on the mapper provider skips type checks in the same way.
        this.chargeCardRepositoryProvider = (Provider<ChargeCardRepository>) (Provider<?>)
                new VersionFactory(chargeApiProvider, chargeCardDaoProvider, (Provider) ChargeCardMapperProvider.INSTANCE);
    }

    @Override
    public Scheduler getMainScheduler() {
        // Read from the app graph on each call.
        return app.mainSchedulerProvider.get();
    }

    @Override
    public ActivationCardHolder getStore() {
        // One repository is fetched here and handed to both the refresher and the reader. The
        // refresher gets it through a supplier that always returns this instance, so both work on
        // the same object.
        ChargeCardRepository chargeCardRepository = chargeCardRepositoryProvider.get();
        // The factory's result is cast, so a different type throws ClassCastException here.
        SelectedChargeCardRemover refreshLanleVia = (SelectedChargeCardRemover)
                new RefreshLanleViaFactory(() -> chargeCardRepository, app.subscriptionGuardProvider).get();
        // A separate DAO factory over the same database provider, made on each getStore call.
        TokenOrderedDao chargeTokenOrderedDao = (TokenOrderedDao)
                new DaoFactory2(new DaoModule2(), app.databaseProvider::get).get();
        // The logged-in value and the subscription guard are read once, when the store is built,
        // and then held by the reader.
        return new ActivationCardHolder(refreshLanleVia,
                new GetLanleViaImpl(chargeCardRepository, app.isLoggedInProvider.get(), app.subscriptionGuardProvider.get()),
                new ChargeTokenOrderRepositoryImpl(chargeTokenOrderedDao));
    }

    @Override
    public ProfileView2 getProfileView() {
        Application application = app.applicationProvider.get();
        // One NotificationManager is built here and passed to both the notifier and
        // NotificationChannels, so the two share it.
        NotificationManager notificationManager =
                new NotificationManagerFactory(new ResourcesModule(), app.applicationProvider::get).get();
        // The alarm manager comes from its own factory over the same application provider.
        return new ChargeNotifier(application, notificationManager,
                new NotificationChannels(application, notificationManager),
                new AlarmManagerFactory(new ResourcesModule(), app.applicationProvider::get).get());
    }

    /** Registered for ActivationCardReceiver in the Application's receiver builder map. */
    public static final class Builder implements SessionComponent.Builder {
        public final AppComponent app;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public SessionComponent build() {
            // No module is needed, so build never fails here; each call repeats the constructor's
            // provider wiring.
            return new ActivationCardReceiverComponent(app);
        }
    }
}
