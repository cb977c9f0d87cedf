package app.subscription.countries;

import app.charging.session.Permission;

import io.reactivex.Observable;

public interface ItemRepository {
    v1.c.x<Boolean> hasItem(int id);

    /**
     * refresh is passed alongside the id.
     */
    Observable<Permission> observeItems(int id, boolean refresh);

    v1.c.b saveItem(Permission permission);
}
