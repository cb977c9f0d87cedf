/*
 * Maps each emitted list to the list view's chargerClicks() stream, ignoring the list's contents.
 */
package app.vehicle.filter;

import app.presentation.ConnectorListView;
import io.reactivex.functions.Function;

import java.util.List;

public final class ResultMapper<T, R> implements Function {
    public final ConnectorListView listView;

    public ResultMapper(ConnectorListView connectorListView) {
        this.listView = connectorListView;
    }

    @Override
    public Object apply(Object o) {
        x1.m.b.i.d((List) o, "it");
        return this.listView.chargerClicks();
    }
}
