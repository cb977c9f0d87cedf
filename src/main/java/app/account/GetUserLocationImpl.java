/*
 * Produces the coordinate stream behind LocationStream, built once in the constructor and held in
 * locationStream. The repository stream is made error-free and runs on the computation scheduler.
 * It is then raced against a delayed copy that starts with noLocation. Whichever source emits
 * first wins and the other is disposed, so a location that arrives before the delay bypasses
 * noLocation. When the fallback wins, it subscribes to the repository a second time.
 */
package app.account;

import app.charging.session.Coordinate;
import app.guard.SubscriptionGuard;
import app.load.response.ErrorLogging;
import app.load.response.StrictFlags;
import app.ext.common.CommonExtensionsKt;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.RouteRepository;
import com.brinobex.dev.ILogger;
import io.reactivex.Observable;
import x1.m.b.i;

import java.util.concurrent.TimeUnit;

/**
 * Emits the user's location. It races the location stream against a second subscription that starts
 * after [delay] seconds and begins with [noLocation]; the result is replayed and shared.
 */
public final class GetUserLocationImpl implements LocationStream {

    public final RouteRepository locationRepository;
    public final Coordinate noLocation;
    public final SchedulerProvider schedulers;
    public final SubscriptionGuard checkThread;
    public final boolean enabled;
    public final ILogger logger;
    public final String tag;

    public final Observable<Coordinate> locationStream;

    public GetUserLocationImpl(RouteRepository locationRepository, Coordinate noLocation, long delay, SchedulerProvider schedulers, SubscriptionGuard checkThread) {
        i.d(locationRepository, "locationRepository");
        i.d(noLocation, "noLocation");
        i.d(schedulers, "schedulers");
        i.d(checkThread, "checkThread");
        this.locationRepository = locationRepository;
        this.noLocation = noLocation;
        this.schedulers = schedulers;
        this.checkThread = checkThread;
        // Read once here, so a later change to StrictFlags.enabled does not switch which error
        // consumer this stream uses.
        this.enabled = StrictFlags.enabled;
        this.logger = CommonExtensionsKt.logger;
        this.tag = "GetUserLocationImpl";
        Observable dropEmpty =
                locationRepository.observeCoordinate()
                        .doOnError(enabled ? this.logger.errorStream(tag, "createLocationStream suppressed") : ErrorLogging.errorConsumer)
                        .onErrorResumeNext(io.reactivex.internal.functions.Functions.justFunction(Observable.never()))
                        .subscribeOn(schedulers.getComputationScheduler());
        i.c(dropEmpty, "locationRepository.getLo…schedulers.computation())");
        Observable withNoLocation = dropEmpty.startWith(noLocation);
        Observable<Long> timer = Observable.timer(delay, TimeUnit.SECONDS, schedulers.getComputationScheduler());
        // the fallback subscribes only once the timer has fired
        io.reactivex.ObservableSource[] sources = {dropEmpty, withNoLocation.delaySubscription(timer)};
        // replay(1) with refCount lets all current subscribers share one upstream connection, and
        // a late subscriber first receives the latest coordinate.
        io.reactivex.observables.ConnectableObservable replayed = Observable.ambArray(sources).replay(1);
        io.reactivex.internal.operators.observable.ObservableRefCount ambArray = new io.reactivex.internal.operators.observable.ObservableRefCount<>(replayed);
        i.c(ambArray, "Observable.ambArray(loca…)\n            .refCount()");
        this.locationStream = ambArray;
    }

    @Override
    public Observable<Coordinate> stream(boolean forceReinit) {
        Observable<Coordinate> output;
        // true returns the shared stream; false returns a new relay that emits only noLocation and
        // never completes.
        if (forceReinit) {
            output = locationStream;
        } else {
            output = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(noLocation);
            i.c(output, "BehaviorRelay.createDefault(noLocation)");
        }
        return g.d.a.a.a.I(checkThread, "GetUserLocationImpl", output, "output.doOnSubscribe(che…d(\"GetUserLocationImpl\"))");
    }

}
