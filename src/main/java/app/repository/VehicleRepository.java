package app.repository;

import app.core.data.cache.CacheStrategy;
import app.core.data.cache.SingletonKey;
import app.backend.api2.VehicleApi;
import app.config.Durations;
import app.core.data.mapper.Mapper;
import app.charging.session.Model;
import app.subscription.countries.ModelRepository;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.data.backend.model.VehicleBackendEntity;
import com.brinobex.data.backend.response.VehiclesResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Provides vehicle models loaded from the backend through a cache.
 */
public final class VehicleRepository implements ModelRepository {
    public final VehicleApi backendStore;
    public final Mapper<VehicleBackendEntity, Model> modelFromBackend;
    public final CacheStrategy cacheStrategy;

    public VehicleRepository(VehicleApi vehicleApi, Mapper<VehicleBackendEntity, Model> mapper, CacheStrategy cacheStrategy) {
        this.backendStore = vehicleApi;
        this.modelFromBackend = mapper;
        this.cacheStrategy = cacheStrategy;
    }

    @Override
    public Observable<List<Model>> getModels() {
        // A fresh relay is made per call, so separate subscribers do not share emissions through
        // it.
        PublishRelay<List<Model>> it = PublishRelay.create();

        // Backend responses are cached under one key for the whole response type with the default
        // duration, so all callers share one entry.
        Observable observable = this.cacheStrategy.cache(this.backendStore.getVehicles(),
                new SingletonKey(VehiclesResponse.class), Durations.DEFAULT_CACHE_DURATION)
                .toObservable();
        Function1 listMapper = this.modelFromBackend.listMapper();
        Observable result = observable
                .map((Function) (listMapper != null ? new FunctionCaller(listMapper) : listMapper))
                .mergeWith(it).distinctUntilChanged();

        return result;
    }
}
