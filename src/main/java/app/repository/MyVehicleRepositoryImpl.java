/*
 * Keeps the user's vehicle list by combining a cached backend list with changes held in a local
 * store. insert, update and delete each store a WAITING change, run sync(), and then return the
 * vehicle they were given. sync() takes one snapshot of the waiting changes and the customer and,
 * only if both exist, sends each change through ChangeSyncFunction and then
 * UserChangeSyncFunction. observeVehicles() runs sync() first and then follows a shared stream
 * that merges backend items with local changes through MergeChangesFunction.
 */
package app.repository;

import app.core.data.cache.CacheStrategy;
import app.core.data.cache.SingletonKey;
import app.charging.repository.VehicleSyncRepository;
import app.backend.api2.VehicleApi;
import app.load.response.ErrorLogging;
import app.load.response.StrictFlags;
import app.ext.common.CommonExtensionsKt;
import app.config.Durations;
import app.charging.session.CustomerDetails;
import app.charging.session.MyVehicleEntity;
import app.core.data.mapper.Mapper;
import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.MyVehicleRepository;

import com.brinobex.data.backend.model.MyVehicleBackendEntity;
import com.brinobex.data.backend.response.MyVehiclesResponse;
import com.brinobex.dev.ILogger;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.observables.ConnectableObservable;

import java.util.List;

import kotlin.collections.EmptyList;

import app.util.pair.Pair;

public final class MyVehicleRepositoryImpl implements MyVehicleRepository {
    public final CacheStrategy cacheStrategy;
    public final boolean debugMode;
    public final VehicleApi backendStore;
    public final CustomerDetailsRepository customerDetailsRepository;
    public final VehicleSyncRepository localStore;
    /**
     * Backend vehicles, already mapped to MyVehicleEntity and served through the cache strategy.
     */
    public final Single<List<MyVehicleEntity>> myVehicles;
    /**
     * Shared stream of merged vehicle lists. All observeVehicles() subscribers use the same
     * upstream connection.
     */
    public final Observable<List<MyVehicleEntity>> myVehiclesCell;
    public final Mapper<MyVehicleBackendEntity, MyVehicleEntity> mapFromBackend;
    public final ILogger logger;
    public final String tag;

    public MyVehicleRepositoryImpl(VehicleSyncRepository localStore, VehicleApi backendStore, CustomerDetailsRepository customerDetailsRepository, Mapper<MyVehicleBackendEntity, MyVehicleEntity> mapFromBackend, CacheStrategy cacheStrategy) {
        this.localStore = localStore;
        this.backendStore = backendStore;
        this.customerDetailsRepository = customerDetailsRepository;
        this.mapFromBackend = mapFromBackend;
        this.cacheStrategy = cacheStrategy;
        boolean debug = StrictFlags.enabled;
        this.debugMode = debug;
        this.logger = CommonExtensionsKt.logger;
        this.tag = "MyVehicleRepository";
        // The backend call is cached under a SingletonKey for MyVehiclesResponse for
        // VEHICLES_CACHE_DURATION, then mapped with the list mapper wrapped in FunctionCaller.
        Single cached = cacheStrategy.cache(backendStore.getMyVehicles(), new SingletonKey(MyVehiclesResponse.class), Durations.VEHICLES_CACHE_DURATION).map(new FunctionCaller(mapFromBackend.listMapper()));
        this.myVehicles = cached;
        // startWith(EmptyList) lets combineLatest emit as soon as the local store does, merging
        // local changes with an empty backend list until the backend answers. doOnError only logs,
        // so a backend error still reaches subscribers. distinctUntilChanged drops repeated equal
        // lists, and replay(1) keeps the latest list for late subscribers.
        ConnectableObservable replayed = Observable.combineLatest(cached.toObservable().doOnError(debug ? this.logger.errorStream("MyVehicleRepository", "backendSingle") : ErrorLogging.errorConsumer).startWith(EmptyList.INSTANCE), localStore.observeChanges(), MergeChangesFunction.INSTANCE).distinctUntilChanged().replay(1);
        // RefCount connects the replayed stream on the first subscriber and disconnects when the
        // last one leaves.
        ObservableRefCount refCount = new ObservableRefCount<>(replayed);
        this.myVehiclesCell = refCount;
    }

    // Uploads the waiting local changes once customer details are present
    public final Completable sync() {
        // firstElement takes only the current list of changes. If no change is WAITING, the filter
        // leaves the Maybe empty.
        Maybe waitingChanges = this.localStore.observeChanges().firstElement().map(WaitingChangesFilter.INSTANCE).filter(NotEmptyChangesPredicate.INSTANCE);
        // An absent customer leaves this Maybe empty, so nothing is synced before a customer is
        // known.
        Maybe customer = this.customerDetailsRepository.getCustomer().firstElement().filter(PresentUserPredicate.INSTANCE).map(PresentUserMapper.INSTANCE);
        // Each source emits at most once, so combineLatest emits at most one pair. If either
        // source is empty, it completes without emitting and the sync does nothing.
        Observable observable = Observable.combineLatest(waitingChanges.toObservable(), customer.toObservable(), CombineUserFunction.INSTANCE).flatMapSingle(new Function() {
            @Override
            public Object apply(Object obj) {
                Pair pair = (Pair) obj;
                // The user id is read from the customer half of the pair and handed to
                // UserChangeSyncFunction for every change.
                String userId = ((CustomerDetails) pair.second).id.value;
                // flatMapSingle may run several changes at once, so changes are not guaranteed to
                // finish in list order. toList gathers the results only so the stream can finish.
                return Observable.fromIterable((Iterable) pair.first).flatMapSingle(new ChangeSyncFunction<>(MyVehicleRepositoryImpl.this)).flatMapSingle(new UserChangeSyncFunction<>(MyVehicleRepositoryImpl.this, userId)).toList();
            }
        });
        // Results are discarded and only completion or an error is reported. An error from any
        // change fails the whole sync.
        ObservableIgnoreElementsCompletable ignoreElements = new ObservableIgnoreElementsCompletable<>(observable);
        return ignoreElements;
    }

    @Override
    public Observable<List<MyVehicleEntity>> observeVehicles() {
        // If sync() fails, the vehicle stream is never subscribed and the caller gets that error
        // instead.
        Observable<List<MyVehicleEntity>> observable = sync().andThen(this.myVehiclesCell);
        return observable;
    }

    @Override
    public Single<MyVehicleEntity> insert(MyVehicleEntity vehicle) {
        // SingleFromCallable builds the change only when the returned Single is subscribed, so
        // nothing is stored before then.
        CreateChangeCallable callable = new CreateChangeCallable<>(vehicle);
        Single single = new SingleFromCallable<>(callable).flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                VehicleSyncRepository.ChangedVehicle change = (VehicleSyncRepository.ChangedVehicle) obj;
                // The change must be stored before sync() runs, because sync() reads waiting
                // changes from this local store.
                return MyVehicleRepositoryImpl.this.localStore.addChange(change);
            }
        }).flatMapCompletable(new Function() {
            @Override
            public Object apply(Object obj) {
                // A sync failure fails the insert, although the change has already been stored
                // locally.
                return MyVehicleRepositoryImpl.this.sync();
            }
        }).andThen(new SingleJust<>(vehicle));
        return single;
    }

    @Override
    public Single<MyVehicleEntity> delete(MyVehicleEntity vehicle) {
        // Uses the same store-then-sync order as insert, with a DELETE change.
        DeleteChangeCallable callable = new DeleteChangeCallable<>(vehicle);
        Single single = new SingleFromCallable<>(callable).flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                VehicleSyncRepository.ChangedVehicle change = (VehicleSyncRepository.ChangedVehicle) obj;
                return MyVehicleRepositoryImpl.this.localStore.addChange(change);
            }
        }).flatMapCompletable(new Function() {
            @Override
            public Object apply(Object obj) {
                return MyVehicleRepositoryImpl.this.sync();
            }
        }).andThen(new SingleJust<>(vehicle));
        return single;
    }

    @Override
    public Completable clear() {
        // Runs at subscription and clears only the local store. The cached backend list is
        // untouched.
        CompletableFromAction fromAction = new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                MyVehicleRepositoryImpl.this.localStore.clear();
            }
        });
        return fromAction;
    }

    @Override
    public Single<MyVehicleEntity> update(MyVehicleEntity vehicle) {
        // Uses the same store-then-sync order as insert, with an UPDATE change. The caller gets
        // back the vehicle it passed in.
        UpdateChangeCallable callable = new UpdateChangeCallable<>(vehicle);
        Single single = new SingleFromCallable<>(callable).flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                VehicleSyncRepository.ChangedVehicle change = (VehicleSyncRepository.ChangedVehicle) obj;
                return MyVehicleRepositoryImpl.this.localStore.addChange(change);
            }
        }).flatMapCompletable(new Function() {
            @Override
            public Object apply(Object obj) {
                return MyVehicleRepositoryImpl.this.sync();
            }
        }).andThen(new SingleJust<>(vehicle));
        return single;
    }
}
