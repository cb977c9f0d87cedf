/*
 * Creates a new BleCpConnection on each get call from five injected providers. Field names differ
 * from the types they yield. settingsProvider gives a BluetoothStateReceiver, clientProvider a
 * ConnectionStateUseCase, storageProvider a ChargingPreferencesRepository and schedulerProvider a
 * Logger.
 */
package ble.connection;

import android.app.Application;

import app.bluetooth.BluetoothStateReceiver;
import app.charging.repository.ChargingPreferencesRepository;
import app.chargepoint.usecase.ConnectionStateUseCase;
import app.load.response.Logger;

import w1.a.a;

public final class DevicePairingFactory implements a {
    public final a<Application> appProvider;
    public final a<ConnectionStateUseCase> clientProvider;
    public final a<Logger> schedulerProvider;
    public final a<BluetoothStateReceiver> settingsProvider;
    public final a<ChargingPreferencesRepository> storageProvider;

    public DevicePairingFactory(a<BluetoothStateReceiver> settingsProvider, a<ConnectionStateUseCase> clientProvider, a<ChargingPreferencesRepository> storageProvider, a<Application> appProvider, a<Logger> schedulerProvider) {
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
        this.appProvider = appProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // The constructor takes receiver, use case, repository, application, then logger, an order
        // that differs from the field declarations.
        return new BleCpConnection(this.settingsProvider.get(), this.clientProvider.get(), this.storageProvider.get(), this.appProvider.get(), this.schedulerProvider.get());
    }
}
