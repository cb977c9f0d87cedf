/*
 * Supplies RelayMapView objects: get() builds a new one on every call, and INSTANCE is a single
 * shared factory created when the class loads.
 */
package app.map.view;

public final class RelayMapViewFactory implements w1.a.a {
    public static final RelayMapViewFactory INSTANCE;
    public RelayMapViewFactory() {
        super();
    }

    @Override
    public Object get() {
        return new RelayMapView();
    }

    static {
        RelayMapViewFactory relayMapViewFactory = new RelayMapViewFactory();
        INSTANCE = relayMapViewFactory;
    }
}
