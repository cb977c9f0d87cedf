/*
 * Checks, streams and saves permissions by integer id; observeItems also takes a refresh flag.
 */
package app.subscription.countries;

import app.charging.session.Permission;

import io.reactivex.Observable;

public interface ItemRepository {
    io.reactivex.Single<Boolean> hasItem(int id);

    Observable<Permission> observeItems(int id, boolean refresh);

    io.reactivex.Completable saveItem(Permission permission);
}
