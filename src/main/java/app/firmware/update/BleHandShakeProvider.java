/*
 * Creates a new BleHandShake on each get() call, passing it the ChargingPreferencesRepository that
 * the provider field returns at that time.
 */
package app.firmware.update;

import app.charging.repository.ChargingPreferencesRepository;

public final class BleHandShakeProvider implements w1.a.a {
    public final w1.a.a<ChargingPreferencesRepository> provider;

    public BleHandShakeProvider(w1.a.a<ChargingPreferencesRepository> provider) {
        this.provider = provider;
    }

    @Override // w1.a.a
    public Object get() {
        return new BleHandShake(this.provider.get());
    }
}
