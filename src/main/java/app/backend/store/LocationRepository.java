/*
 * Implements location lookups over two endpoints. The location endpoint serves nearby locations,
 * map markers, a single location and locations by EVSE id, and BackendApi serves QR code
 * resolution. Each method wraps its request with networkCall and the optional schedulers, runs
 * HTTP errors through an error mapper with mapErrors, then applies the connectivity transformer's
 * handleErrors. The two search methods build query maps from coordinates, the provider id and the
 * vehicle filter through addFilterParams inside a deferred Callable. getLocationByEvseId also
 * reduces the returned list to a single location.
 */
package app.backend.store;

import com.brinobex.data.backend.model.ava2.LocationBackendEntity;
import com.brinobex.data.backend.model.ava2.LocationWithDistanceBackendEntity;
import com.brinobex.data.backend.model.ava2.LocationWithEvseIdBackendEntity;
import com.brinobex.data.backend.model.ava2.MarkerBackendEntity;

import app.backend.api.BackendApi;
import app.backend.api2.LocationApi;
import app.charging.session.BackendProvider;
import app.charging.session.Coordinate;
import app.charging.session.PowerRule;
import app.charging.session.TypeRule;
import app.charging.session.TypesRule;
import app.vehicle.VehicleFilter;
import app.error2.ErrorHandlingTransformers;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.internal.operators.single.SingleDefer;

import retrofit2.HttpException;

/**
 * repository for the location api, responsible for searching locations and their status.
 */
public final class LocationRepository implements LocationApi {
    /**
     * Always LocationErrorMapper, set in the constructor. getLocation, getLocationWithEvseId and
     * getLocationByEvseId use it, while the two search methods pass their own mappers.
     */
    public final Function1<HttpException, Throwable> errorMapper;
    /**
     * Fully qualified because the interface this class implements is also named LocationApi.
     */
    public final app.backend.api.LocationApi availability2Endpoint;
    public final BackendApi apiFacadeEndpoint;
    /**
     * Every method applies its handleErrors last, after the HTTP error mapping, so it sees errors
     * already mapped.
     */
    public final ErrorHandlingTransformers connectivityErrorTransformer;
    public final Optional<SchedulerProvider> schedulers;

    public LocationRepository(app.backend.api.LocationApi availability2Endpoint,
                              BackendApi apiFacadeEndpoint,
                              ErrorHandlingTransformers connectivityErrorTransformer,
                              Optional<SchedulerProvider> schedulers) {
        this.availability2Endpoint = availability2Endpoint;
        this.apiFacadeEndpoint = apiFacadeEndpoint;
        this.connectivityErrorTransformer = connectivityErrorTransformer;
        this.schedulers = schedulers;
        this.errorMapper = LocationErrorMapper.instance;
    }

    /**
     * Adds optional query keys to params from the vehicle filter. A key whose condition fails is
     * left out, not sent empty. The repository argument is only checked for null.
     */
    public static final void addFilterParams(LocationRepository repository, Map<String, String> params, VehicleFilter vehicleFilter) {
        // Throws NullPointerException if repository is null.
        Objects.requireNonNull(repository);
        // Only an enabled availability flag adds evseStatus=Available.
        if (vehicleFilter.getAvailable().enabled) {
            params.put("evseStatus", "Available");
        }
        PowerRule power = vehicleFilter.getPower();
        // The minimum power is sent only when isAtLeastFour holds, as the decimal string of
        // power.value.
        if (power.isAtLeastFour()) {
            params.put("connectorMinPower", String.valueOf(power.value));
        }
        TypesRule types = vehicleFilter.getTypes();
        // Connector types are sent only when types.isPartiallySelected() is true; otherwise the
        // key is absent.
        if (types.isPartiallySelected()) {
            TypeRule[] typeRuleArr = types.items;
            ArrayList selectedTypes = new ArrayList();
            for (TypeRule typeRule : typeRuleArr) {
                if (typeRule.selected) {
                    selectedTypes.add(typeRule);
                }
            }
            // The initial capacity equals the selected count, because collectionSizeOrDefault
            // returns a collection's size.
            ArrayList connectorTypeNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedTypes, 10));
            Iterator it = selectedTypes.iterator();
            while (it.hasNext()) {
                connectorTypeNames.add(((TypeRule) it.next()).connectorType);
            }
            // Joined with commas, with no prefix, suffix or limit; two selected types with
            // connector types A and B give A,B.
            params.put("connectorTypes", CollectionsKt.joinToString(connectorTypeNames, ",", "", "", -1, "...", null));
        }
        // Filled in a fixed order: the card-support value first, then the start/stop value.
        ArrayList authorizationMethods = new ArrayList();
        if (vehicleFilter.getSupportTnmCard().enabled) {
            authorizationMethods.add("RFIDToken");
        }
        if (vehicleFilter.getSupportStartStop().enabled) {
            authorizationMethods.add("NewMotionApp");
        }
        // With neither flag enabled the key is omitted; with both, the value is RFIDToken followed
        // by the start/stop value, joined by a comma.
        if (!authorizationMethods.isEmpty()) {
            params.put("authorizationMethods", CollectionsKt.joinToString(authorizationMethods, ",", "", "", -1, "...", null));
        }
    }

    @Override
    public Single<List<LocationWithDistanceBackendEntity>> findLocationsWithDistance(Coordinate coordinate, BackendProvider backendProvider, VehicleFilter vehicleFilter, int i) {
        // Wrapped in SingleDefer, so the query map and filter params are built each time the
        // Single is subscribed, not when this method is called, and the filter is read at that
        // moment.
        Callable locationsCall = new Callable() {
            @Override
            public Object call() {
                HashMap hashMap = new HashMap();
                // Coordinates are sent as String.valueOf of their latitude and longitude fields.
                hashMap.put("latitude", String.valueOf(coordinate.latitude));
                hashMap.put("longitude", String.valueOf(coordinate.longitude));
                hashMap.put("providerId", backendProvider.getBackendProviderId().value);
                LocationRepository.addFilterParams(LocationRepository.this, hashMap, vehicleFilter);
                // Uses PassThroughErrorMapper, so HTTP errors here keep their original form; the
                // single-location lookups instead remap 400 and 404 to ApiError.Unexpected.
                return CommonExtensionsKt.mapErrors(
                        CommonExtensionsKt.networkCall(LocationRepository.this.availability2Endpoint.getNearbyLocations(hashMap),
                                LocationRepository.this.schedulers),
                        PassThroughErrorMapper.instance)
                        .compose(new SingleTransformer() {
                            @Override
                            public final SingleSource apply(Single it) {
                                return LocationRepository.this.connectivityErrorTransformer.handleErrors(it);
                            }
                        });
            }
        };
        SingleDefer result = new SingleDefer<>(locationsCall);
        return result;
    }

    @Override
    public Single<List<MarkerBackendEntity>> findMarkers(Coordinate ne, Coordinate sw, int zoom, BackendProvider provider, VehicleFilter vehicleFilter) {
        // Deferred like findLocationsWithDistance, so the bounding-box map is rebuilt on each
        // subscription.
        Callable markersCall = new Callable() {
            @Override
            public Object call() {
                HashMap hashMap = new HashMap();
                // The north-east corner supplies east and north, and the south-west corner
                // supplies west and south; zoom is sent as a decimal string.
                hashMap.put("east", String.valueOf(ne.longitude));
                hashMap.put("north", String.valueOf(ne.latitude));
                hashMap.put("west", String.valueOf(sw.longitude));
                hashMap.put("south", String.valueOf(sw.latitude));
                hashMap.put("zoom", String.valueOf(zoom));
                hashMap.put("providerId", provider.getBackendProviderId().value);
                LocationRepository.addFilterParams(LocationRepository.this, hashMap, vehicleFilter);
                // IdentityErrorMapper leaves HTTP errors unchanged for marker requests.
                return CommonExtensionsKt.mapErrors(
                        CommonExtensionsKt.networkCall(LocationRepository.this.availability2Endpoint.getMarkers(hashMap),
                                LocationRepository.this.schedulers),
                        IdentityErrorMapper.instance)
                        .compose(new SingleTransformer() {
                            @Override
                            public final SingleSource apply(Single it) {
                                return LocationRepository.this.connectivityErrorTransformer.handleErrors(it);
                            }
                        });
            }
        };
        SingleDefer result = new SingleDefer<>(markersCall);
        return result;
    }

    @Override
    public Single<LocationBackendEntity> getLocation(long locationId, BackendProvider backendProvider) {
        // Built when the method runs, unlike the deferred search methods. errorMapper turns a 400
        // or 404 into ApiError.Unexpected before connectivity handling.
        Single<LocationBackendEntity> result = CommonExtensionsKt.mapErrors(
                CommonExtensionsKt.networkCall(availability2Endpoint.getLocation(locationId, backendProvider.getBackendProviderId()), schedulers),
                errorMapper)
                .compose(new SingleTransformer<LocationBackendEntity, LocationBackendEntity>() {
                    @Override
                    public final SingleSource<LocationBackendEntity> apply(Single<LocationBackendEntity> it) {
                        return LocationRepository.this.connectivityErrorTransformer.handleErrors(it);
                    }
                });

        return result;
    }

    @Override
    public Single<LocationWithEvseIdBackendEntity> getLocationWithEvseId(String qrCode, BackendProvider backendProvider) {
        // QR codes are resolved through BackendApi, not the location endpoint, with the same error
        // mapping and connectivity handling as getLocation.
        Single<LocationWithEvseIdBackendEntity> result = CommonExtensionsKt.mapErrors(
                CommonExtensionsKt.networkCall(apiFacadeEndpoint.resolveQrCode(qrCode, backendProvider.getBackendProviderId()), schedulers),
                errorMapper)
                .compose(new SingleTransformer<LocationWithEvseIdBackendEntity, LocationWithEvseIdBackendEntity>() {
                    @Override
                    public final SingleSource<LocationWithEvseIdBackendEntity> apply(Single<LocationWithEvseIdBackendEntity> it) {
                        return LocationRepository.this.connectivityErrorTransformer.handleErrors(it);
                    }
                });
        return result;
    }

    @Override
    public Single<LocationBackendEntity> getLocationByEvseId(String id, BackendProvider providerForApp) {
        // The endpoint returns a list. After error handling, LocationListMapper keeps its first
        // entry or fails with ApiError.Unexpected when it is empty, so an empty result and a 404
        // reach the caller as the same error.
        Single result = CommonExtensionsKt.mapErrors(
                CommonExtensionsKt.networkCall(this.availability2Endpoint.getLocationsByEvseId(id, providerForApp.getBackendProviderId()), this.schedulers),
                this.errorMapper)
                .compose(new SingleTransformer() {
                    @Override
                    public final SingleSource apply(Single it) {
                        return LocationRepository.this.connectivityErrorTransformer.handleErrors(it);
                    }
                }).flatMap(LocationListMapper.instance);
        return result;
    }
}
