package app.repository;

import app.charging.session.SettledSession;

import io.reactivex.functions.Function;

/**
 * Passes the settled session to the store of the holder's owner.
 */
public final class EntityUpdater<T, R> implements Function {
    public final EntityUpdateHolder parent;

    @Override
    public Object apply(Object o) {
        SettledSession it = (SettledSession) o;
        // Returns whatever the store's update returns for this session.
        return parent.owner.store.update(it);
    }

    public EntityUpdater(EntityUpdateHolder entityUpdateHolder) {
        this.parent = entityUpdateHolder;
    }
}
