/*
 * Builds GoogleMapPresenter.Dependencies on demand. Each get() call reads a MapMarkerFactory and a
 * MapDependencies from the two held sources and bundles them, so the presenter gets its icon
 * builder and its route mapper together.
 */
package app.map.view;

import app.booking.support.MapMarkerFactory;
import app.charging.tariff.MapDependencies;

public final class DependenciesFactory implements w1.a.a {
    public final w1.a.a<MapMarkerFactory> markerBuilderProvider;
    public final w1.a.a<MapDependencies> routeMapperProvider;
    public DependenciesFactory(w1.a.a<MapMarkerFactory> markerBuilderProvider, w1.a.a<MapDependencies> routeMapperProvider) {
        this.markerBuilderProvider = markerBuilderProvider;
        this.routeMapperProvider = routeMapperProvider;
    }

    /**
     * Returns Object, so callers cast the result to GoogleMapPresenter.Dependencies themselves.
     */
    @Override
    public Object get() {
        MapMarkerFactory markerBuilder = this.markerBuilderProvider.get();
        MapDependencies routeMapper = this.routeMapperProvider.get();
        return new GoogleMapPresenter.Dependencies(markerBuilder, routeMapper);
    }
}
