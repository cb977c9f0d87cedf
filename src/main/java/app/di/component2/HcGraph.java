/*
 * Holds the home-charger bindings as providers, built once per application component and reached
 * through the synchronized of(). Most providers are wrapped in DoubleCheck, so the first get
 * creates the instance and every later get returns it. They depend on each other in the order they
 * are built. Encrypted preferences feed the charging preferences store, then come the
 * configuration repository, the BLE handshake, the Bluetooth state receiver and the connection,
 * and finally the activation API and the repositories over it. Only the provider objects exist up
 * front; each instance is built on its first get.
 */
package app.di.component2;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;
import android.content.SharedPreferences;


import javax.inject.Provider;

import app.backend.api.ChargerActivationApi;
import app.bluetooth.BluetoothStateReceiver;
import app.charging.dao.ChargePointTokenDaoBase;
import app.charging.repository.ChargingPreferencesRepository;
import app.charging.repository.impl.ChargingPreferencesFactory;
import app.items.query.ChargePointUpdateRepository;
import app.chargepoint.usecase.ConnectionRepository;
import app.chargepoint.usecase.ConnectionWithConfigUseCase;
import app.chargepoint.usecase.PaymentScreen;
import app.di.factory.ApiEndpointProvider;
import app.di.factory.EnvironmentModule;
import app.di.factory.RetrofitModule;
import app.di.modules.EncryptedPreferencesFactory;
import app.di.modules.ResourcesModule;
import app.endpoints.wiring.ApiServiceDeps;
import app.firmware.update.BleHandShake;
import app.items.query.ChargePointConfigurationRepository;
import app.items.query.ChargerRepository;
import app.repository.ChargePointRepositoryImpl;
import app.repository.ChargePointSerialsRepository;
import app.repository.SessionRepositoryFactory;
import app.repository.SessionRepositoryImpl;
import ble.connection.BleCpConnection;

import dagger.internal.DoubleCheck;

/**
 * The home charger's app-wide bindings, shared by HcMainActivity's and the HC flows'
 * subcomponents: the charger's stored configuration, its token list and settings over the BLE
 * peripheral, the one BLE connection to it and the backend's charger activation endpoint. They are
 * made once per application component, so every flow talks to the same connection and sees the
 * same configuration.
 */
public final class HcGraph {

    /**
     * Cached, so the encrypted preferences are created once per graph.
     */
    public final Provider<SharedPreferences> encryptedPreferencesProvider;
    public final Provider<ChargingPreferencesRepository> chargingPreferencesProvider;
    /**
     * Not cached: each get asks the database provider again for the token DAO.
     */
    public final Provider<ChargePointTokenDaoBase> chargePointTokenDaoProvider;
    public final Provider<ChargePointConfigurationRepository> configurationRepositoryProvider;
    public final Provider<ConnectionRepository> connectionRepositoryProvider;
    /** Relays the Bluetooth adapter's on/off state; registered with the application once made. */
    public final Provider<BluetoothStateReceiver> bluetoothStateReceiverProvider;
    /** The connection to the charger over BLE, which the flows watch and use. */
    public final Provider<PaymentScreen> cpConnectionProvider;
    public final Provider<ChargerActivationApi> chargerActivationApiProvider;
    public final Provider<ChargePointUpdateRepository> updateRepositoryProvider;
    /**
     * Activates a charge point with its identity code at the backend and watches the charger's BLE
     * token; the activation and the BLE connection flows both authenticate through it.
     */
    public final Provider<ChargerRepository> chargerRepositoryProvider;

    /** The graph of the given application component, made on first use. */
    public static synchronized HcGraph of(AppComponent app) {
        // The check and the assignment run under the class lock, so two threads calling of() at
        // once still get one graph.
        if (app.hcGraph == null) {
            app.hcGraph = new HcGraph(app);
        }
        return app.hcGraph;
    }

    @SuppressWarnings("unchecked")
    private HcGraph(AppComponent app) {
        // The application and preferences providers are passed as providers, so the factory reads
        // them only on the first get.
        encryptedPreferencesProvider = DoubleCheck.provider(new EncryptedPreferencesFactory(new ResourcesModule(),
                app.applicationProvider, app.preferencesProvider));
        // One store: each instance has its own relays, so two would not see each other's updates.
        chargingPreferencesProvider = (Provider<ChargingPreferencesRepository>) (Provider<?>) DoubleCheck.provider(
                new ChargingPreferencesFactory(app.preferencesProvider, encryptedPreferencesProvider));
        chargePointTokenDaoProvider = () -> app.databaseProvider.get().chargePointTokenDao();
        // Method references keep every dependency lazy until the repository is first built; the
        // charging preferences it receives are the same cached store.
        configurationRepositoryProvider = (Provider<ChargePointConfigurationRepository>) (Provider<?>) DoubleCheck.provider(
                new SessionRepositoryFactory(app.loggerProvider::get, chargingPreferencesProvider::get,
                        chargePointTokenDaoProvider::get, app.preferencesProvider::get, app.gsonProvider::get));
        // The handshake gets the cached charging preferences, the same store the connection and
        // repositories read.
        connectionRepositoryProvider = DoubleCheck.provider(() -> new BleHandShake(chargingPreferencesProvider.get()));
        // Cached, so the lambda runs once and the receiver is registered with the application only
        // once; an uncached provider would register a new receiver on every get.
        bluetoothStateReceiverProvider = DoubleCheck.provider(() -> {
            BluetoothStateReceiver receiver = new BluetoothStateReceiver();
            // Registered on the application context rather than on an activity, so no screen's
            // lifecycle ends the registration.
            app.applicationProvider.get().registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            return receiver;
        });
        // The first get of the connection also builds the receiver, the handshake and the
        // configuration repository if they do not exist yet, and so starts Bluetooth state
        // listening.
        cpConnectionProvider = DoubleCheck.provider(() -> new BleCpConnection(bluetoothStateReceiverProvider.get(),
                new ConnectionWithConfigUseCase(connectionRepositoryProvider.get(), configurationRepositoryProvider.get()),
                chargingPreferencesProvider.get(), app.applicationProvider.get(), app.loggerProvider.get()));
        // The activation endpoint is called for the signed-in user, on the app's API host.
        chargerActivationApiProvider = (Provider<ChargerActivationApi>) (Provider<?>) DoubleCheck.provider(
                new ApiEndpointProvider(new RetrofitModule(), () -> new ApiServiceDeps(app.retrofitBuilderProvider,
                        app.userHttpClientProvider.get(),
                        new EnvironmentModule().mapToSecondaryConfig(app.environmentProvider.get()).baseUrl.getValue())));
        // Shares the cached activation API and charging preferences with
        // chargerRepositoryProvider.
        updateRepositoryProvider = DoubleCheck.provider(() -> new SessionRepositoryImpl(chargerActivationApiProvider.get(),
                app.schedulersProvider.get(), chargingPreferencesProvider.get()));
        // This ChargePointSerialsRepository is created inside the cached lambda, so only one
        // exists here; the my-charge-point view model builds its own separate one.
        chargerRepositoryProvider = DoubleCheck.provider(() -> new ChargePointRepositoryImpl(chargerActivationApiProvider.get(),
                chargingPreferencesProvider.get(), new ChargePointSerialsRepository(chargerActivationApiProvider.get(),
                        chargingPreferencesProvider.get(), app.schedulersProvider.get()), app.schedulersProvider.get()));
    }
}
