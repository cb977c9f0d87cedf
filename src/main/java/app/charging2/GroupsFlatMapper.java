/*
 * Rx Function that casts each item to a List of groups and chains
 * presenter.parent.owner.repository.locations() through C() and t(...). The last step receives a
 * DistanceGroupsMapper built from this mapper and that list.
 */
package app.charging2;

import io.reactivex.functions.Function;
import java.util.List;

import x1.m.b.i;

public final class GroupsFlatMapper<T, R>
        implements Function<T, R> {
    public final LocationStreamMapper presenter;

    public GroupsFlatMapper(LocationStreamMapper locationStreamMapper) {
        this.presenter = locationStreamMapper;
    }

    @Override
    public final R apply(T t) {
        List list = (List)t;
        i.d(list, "groups");
        return (R)this.presenter.parent.owner.repository.locations().C().t(new DistanceGroupsMapper<>(this, list));
    }
}
