/*
 * Declares a store that saves a Permission and streams Permission values.
 */
package app.charging.repository;

import app.charging.session.Permission;

import io.reactivex.Observable;

public interface ChargerStore {
    void saveCharger(Permission permission);

    Observable<Permission> observeChargers(int i, boolean flag);
}
