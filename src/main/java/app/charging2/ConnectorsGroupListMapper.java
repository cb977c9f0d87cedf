package app.charging2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Maps each connector group of a loaded location with the presenter's group mapper, keeping the
 * input order.
 */
public final class ConnectorsGroupListMapper<T, R> implements io.reactivex.functions.Function<List<?>, List<Object>> {
    public final LocationsLoader loader;

    public ConnectorsGroupListMapper(LocationsLoader loader) {
        this.loader = loader;
    }

    @Override
    public List<Object> apply(List<?> groups) {
        Function1 groupMapper = this.loader.presenter.toListConnectorsGroup;
        List<Object> mapped = new ArrayList<>(groups.size());
        for (Object group : groups) {
            mapped.add(groupMapper.invoke(group));
        }
        return mapped;
    }
}
