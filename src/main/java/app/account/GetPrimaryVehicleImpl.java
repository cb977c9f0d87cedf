/*
 * Streams the user's primary vehicle, or None when logged out. The login flag drives the stream
 * through switchMap. When logged in, each primary-vehicle id from the preference repository goes
 * to ToPrimaryVehicleFunction, which reads the vehicle and model repositories of this instance.
 * That function returns a Single, which flatMapSingle merges into the output.
 */
package app.account;

import com.brinobex.dev.ILogger;

import app.charging.session.MyVehicle;
import app.ext.common.CommonExtensionsKt;
import app.guard.SubscriptionGuard;
import app.load.response.StrictFlags;
import app.optional.Optional;
import app.subscription.countries.ModelRepository;
import app.subscription.countries.MyVehicleRepository;
import app.subscription.countries.PreferenceRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class GetPrimaryVehicleImpl implements GetPrimaryVehicle {
    public static final int FIRST_INDEX = 0;
    public final SubscriptionGuard checkThread;
    public final FlagSource isLoggedIn;
    public final MyVehicleRepository myVehicleRepository;
    public final PreferenceRepository preferenceRepository;
    public final ModelRepository modelRepository;
    public final boolean debug = StrictFlags.enabled;
    public final ILogger logger = CommonExtensionsKt.logger;
    public final String tag = "GetPrimaryVehicleImpl";

    @Override
    public Observable<Optional<MyVehicle>> invoke() {
        // The guard from checkThread runs once when the login stream is subscribed, not on each
        // emission.
        Observable result = isLoggedIn.stream().doOnSubscribe(checkThread.createGuard("GetPrimaryVehicle")).switchMap(new Function() {
            @Override
            public Object apply(Object obj) {
                Boolean loggedIn = (Boolean) obj;

                x1.m.b.i.d(loggedIn, "it");
                final Observable observable;
                // flatMapSingle lets lookups for successive ids run at the same time, so a slower
                // earlier lookup may emit after a later one. A login change then cancels all of
                // them through switchMap.
                if (loggedIn.booleanValue()) {
                    // Each new primary-vehicle id starts a fresh lookup.
                    observable = preferenceRepository.observePrimaryVehicleId().flatMapSingle(new Function1Mapper(new ToPrimaryVehicleFunction(GetPrimaryVehicleImpl.this)));
                } else {
                    // When logged out, a single None is emitted and the inner stream completes.
                    observable = new io.reactivex.internal.operators.observable.ObservableJust<>(Optional.None.INSTANCE);
                }
                return observable;
            }
        });
        x1.m.b.i.c(result, "isLoggedIn.observable()\n…          }\n            }");
        return result;
    }

    public GetPrimaryVehicleImpl(MyVehicleRepository myVehicleRepository, PreferenceRepository preferenceRepository, ModelRepository modelRepository, FlagSource isLoggedIn, SubscriptionGuard checkThread) {
        x1.m.b.i.d(myVehicleRepository, "myVehicleRepository");
        x1.m.b.i.d(preferenceRepository, "preferenceRepository");
        x1.m.b.i.d(modelRepository, "modelRepository");
        x1.m.b.i.d(isLoggedIn, "isLoggedIn");
        x1.m.b.i.d(checkThread, "checkThread");
        this.myVehicleRepository = myVehicleRepository;
        this.preferenceRepository = preferenceRepository;
        this.modelRepository = modelRepository;
        this.isLoggedIn = isLoggedIn;
        this.checkThread = checkThread;
    }
}
