/*
 * Serves routes and device location. fetchRoute asks the directions backend for a route between
 * two coordinates and caches the response per from/to pair through CacheStrategy. It can
 * optionally move the work onto supplied schedulers, then turns the first leg of the first route
 * into a Route with its distance and decoded polyline points. observeCoordinate streams location
 * updates for the LocationRequest built in the constructor. getLocationStatus returns the settings
 * check made for that same request.
 */
package app.repository;

import android.location.Location;

import app.backend.api2.DirectionsApi;
import app.core.data.cache.CacheKey;
import app.core.data.cache.CacheStrategy;
import app.mapping.RouteMapper;
import app.config.Durations;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.model.LatLng;
import com.brinobex.data.backend.model.DirectionBackendEntity;
import com.brinobex.dev.ILogger;

import app.load.response.DebugFlags;
import domain.error.route.RouteNotFound;
import app.location.repo.LocationRepository;
import app.charging.session.Coordinate;
import app.charging.session.Route;
import app.subscription.countries.RouteRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class UserLocationRepository implements RouteRepository, LocationRepository {

    public final pl.charmas.android.reactivelocation2.ReactiveLocationProvider locationProvider;
    public final DirectionsApi routeBackendStore;
    public final RouteMapper routeFromBackend;
    public final CacheStrategy cacheStrategy;

    /**
     * Copied from DebugFlags.enabled once, in the constructor, so changing the flag later does not
     * affect this instance's logging.
     */
    public final boolean loggingEnabled;
    public final ILogger logger;
    public final String tag;

    /**
     * Update interval in milliseconds; 5000 gives one requested update every five seconds.
     */
    public final long updateIntervalMillis;

    /**
     * Built once and shared by observeCoordinate and the settings check, so both use the same
     * priority and interval.
     */
    public final LocationRequest locationRequest;

    /**
     * firstOrError keeps only the first settings result and fails if the check completes without
     * emitting one.
     */
    public final Single<LocationSettingsResult> initialLocation;

    /**
     * Cache key for routes. Both endpoints take part in equality and hashing, so a route from A to
     * B and one from B to A are cached separately, while keys with equal endpoints share an entry.
     */
    public static final class RouteKey implements CacheKey {

        public final Coordinate from;
        public final Coordinate to;

        public RouteKey(Coordinate from, Coordinate to) {
            super();
            this.from = from;
            this.to = to;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof RouteKey) {
                RouteKey key = (RouteKey) other;
                return Intrinsics.areEqual(this.from, key.from) && Intrinsics.areEqual(this.to, key.to);
            }
            return false;
        }

        @Override
        public int hashCode() {
            Coordinate from = this.from;
            // Uses the usual 31 multiplier; a null endpoint contributes 0, which agrees with
            // equals, where two null endpoints compare equal.
            int result = ((from != null) ? from.hashCode() : 0) * 31;
            Coordinate to = this.to;
            return result + (to != null ? to.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("RouteKey(from=");
            builder.append(this.from);
            builder.append(", to=");
            builder.append(this.to);
            builder.append(")");
            return builder.toString();
        }
    }

    @Override
    public Single<Route> fetchRoute(final Coordinate from, final Coordinate to, Optional<? extends SchedulerProvider> schedulers) {
        // The backend Single is wrapped by the cache under a fresh RouteKey for
        // Durations.CACHE_DURATION; whether a stored response is reused is up to CacheStrategy.
        Single single = this.cacheStrategy.cache(this.routeBackendStore.getDirections(from, to), new RouteKey(from, to), Durations.CACHE_DURATION);
        // With Some, results are delivered on the computation scheduler and the work subscribes on io; with
        // None the caller's threading is kept.
        if (schedulers instanceof Optional.Some) {
            Optional.Some some = (Optional.Some) schedulers;
            single = single.observeOn(((SchedulerProvider) some.value).computation()).subscribeOn(((SchedulerProvider) some.value).io());
        } else if (!(schedulers instanceof Optional.None)) {
            // An Optional that is neither Some nor None throws NoWhenBranchMatchedException while
            // fetchRoute itself runs, not on subscription.
            throw new NoWhenBranchMatchedException();
        }

        // The map comes after observeOn, so with Some the conversion below runs on the computation
        // scheduler.
        Single<Route> route = single.map(new Function() {
            @Override
            public Object apply(Object o) {
                DirectionBackendEntity entity = (DirectionBackendEntity) o;
                RouteMapper mapper = UserLocationRepository.this.routeFromBackend;
                Objects.requireNonNull(mapper);
                // A status other than "OK", and a reply with no routes or a first route without
                // legs, both fail with the shared RouteNotFound instance. Only the first leg of
                // the first route is used; later legs and alternative routes are ignored.
                if (!entity.status.equals("OK")) {
                    throw RouteNotFound.INSTANCE;
                }
                DirectionBackendEntity.Route[] routes = entity.routes;
                if (routes.length < 1 || routes[0].legs.length < 1) {
                    throw RouteNotFound.INSTANCE;
                }
                DirectionBackendEntity.Leg leg = routes[0].legs[0];
                // The leg's distance value is cast to long, truncating any fractional part.
                long distance = (long) leg.distance.value;
                ArrayList points = new ArrayList<>();
                DirectionBackendEntity.Step[] steps = leg.steps;
                for (DirectionBackendEntity.Step step : steps) {
                    String encoded = step.polyline.points;
                    ArrayList decoded = new ArrayList<>();
                    // lat and lng start from zero for every step, so each step's points are
                    // running sums within that step's own string.
                    int index = 0;
                    int lat = 0;
                    int lng = 0;
                    // Decodes the step's encoded polyline, five bits per character.
                    nextPoint: while (index < encoded.length()) {
                        int shift = 0;
                        int result = 0;
                        while (true) {
                            int next = index + 1;
                            // Subtracting 63 gives a chunk whose low five bits are data and whose
                            // 32 bit means more chunks follow. For example, code 96 gives chunk
                            // 33, adding 1 at the current shift and continuing, while code 65
                            // gives chunk 2 and ends the value.
                            int chunk = encoded.charAt(index) - 63;
                            result |= (chunk & 0x1f) << shift;
                            shift += 5;
                            if (chunk < 32) {
                                // The low bit carries the sign. An accumulated 3 becomes ~1, which
                                // is -2; an accumulated 4 becomes 2. The result is then added to
                                // the running latitude.
                                lat = ((result & 1) != 0 ? ~(result >> 1) : result >> 1) + lat;
                                int lngShift = 0;
                                int lngResult = 0;
                                // Longitude is read the same way, starting at the character after
                                // the last latitude chunk. A string that ends partway through a
                                // pair throws StringIndexOutOfBoundsException from charAt.
                                while (true) {
                                    index = next + 1;
                                    int lngChunk = encoded.charAt(next) - 63;
                                    lngResult |= (lngChunk & 0x1f) << lngShift;
                                    lngShift += 5;
                                    if (lngChunk < 32) {
                                        int deltaLng = lngResult >> 1;
                                        if ((lngResult & 1) != 0) {
                                            // XOR with all ones is the same as bitwise NOT, so
                                            // longitude follows the same sign rule as latitude.
                                            deltaLng ^= 0xffffffff;
                                        }
                                        lng += deltaLng;
                                        // Sums are in hundred-thousandths of a degree, so an
                                        // accumulated 3850000 becomes 38.5.
                                        decoded.add(new LatLng(lat / 100000.0, lng / 100000.0));
                                        // Control returns to the outer loop only once both
                                        // coordinates of a point are decoded, with index already
                                        // past the longitude.
                                        continue nextPoint;
                                    }
                                    next = index;
                                }
                            }
                            // Moves past the latitude chunk just read when its 32 bit says more
                            // chunks follow.
                            index = next;
                        }
                    }
                    points.addAll(decoded);
                }
                // Points are copied in step order and then in point order, so the Route keeps the
                // path's sequence.
                ArrayList<Coordinate> coordinates = new ArrayList<>();
                for (int i = 0; i < points.size(); i++) {
                    LatLng point = (LatLng) points.get(i);
                    coordinates.add(new Coordinate(point.latitude, point.longitude));
                }
                return new Route(from, to, distance, coordinates);
            }
        });
        return route;
    }

    @Override
    public Single<LocationSettingsResult> getLocationStatus() {
        return this.initialLocation;
    }

    @Override
    public Observable<Coordinate> observeCoordinate() {
        pl.charmas.android.reactivelocation2.ReactiveLocationProvider provider = this.locationProvider;
        LocationRequest request = this.locationRequest;
        Observable observable = provider.getUpdatedLocation(request);
        int numUpdates = request.getNumUpdates();
        // take(numUpdates) completes the stream after that many fixes. A count of zero or less, or
        // Integer.MAX_VALUE, leaves the stream open.
        Observable limited = numUpdates > 0 && numUpdates < Integer.MAX_VALUE ? observable.take(numUpdates) : observable;
        Consumer logLocation = new Consumer() {
            @Override
            public void accept(Object o) {
                Location location = (Location) o;
                UserLocationRepository repository = UserLocationRepository.this;
                if (repository.loggingEnabled) {
                    repository.logger.info(repository.tag, "getLocation location: " + location);
                }
            }
        };
        // Logging runs before the mapping, so the full Location is logged rather than just the
        // Coordinate.
        Observable locationUpdates = limited.doOnNext(logLocation).map(LocationToLatLng.INSTANCE);
        return locationUpdates;
    }

    public UserLocationRepository(pl.charmas.android.reactivelocation2.ReactiveLocationProvider locationProvider, DirectionsApi routeBackendStore, RouteMapper routeFromBackend, CacheStrategy cacheStrategy) {
        super();
        this.locationProvider = locationProvider;
        this.routeBackendStore = routeBackendStore;
        this.routeFromBackend = routeFromBackend;
        this.cacheStrategy = cacheStrategy;
        this.loggingEnabled = DebugFlags.enabled;
        this.logger = CommonExtensionsKt.logger;
        this.tag = "UserLocationRepository";
        this.updateIntervalMillis = 5000;

        LocationRequest request = new LocationRequest();
        request.setPriority(100);
        // Sets the interval; the fastest interval follows at a sixth unless it was set explicitly.
        request.setInterval(this.updateIntervalMillis);
        this.locationRequest = request;

        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(this.locationRequest);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
        // The settings check is built in the constructor, and getLocationStatus hands out this
        // same Single.
        Single initialLocation = locationProvider.checkLocationSettings(settingsRequest).firstOrError();
        this.initialLocation = initialLocation;
    }
}
