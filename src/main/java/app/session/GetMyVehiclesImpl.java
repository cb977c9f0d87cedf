/*
 * Supplies the user's vehicles as an optional list, but only after checking that the user is
 * logged in. The constructor builds a Single that takes the first logged-in flag and fails with
 * GenericException when the flag is false. The vehicle stream flat-maps that check into
 * MyVehicleStreamLoader. It is held in a kotlin Lazy and read on each invoke, then passed through
 * Outlines.threadChecked. MapVehicleOrDefault reads the logging flag, the logger and the tag when
 * a vehicle fails to map.
 */
package app.session;

import com.brinobex.dev.ILogger;

import app.load.response.StrictFlags;
import app.error.GenericException;
import app.charging.session.MyVehicle;
import app.subscription.countries.ModelRepository;
import app.subscription.countries.MyVehicleRepository;
import app.subscription.countries.UserRepository;
import app.account.ListStreamProvider;
import app.ext.common.CommonExtensionsKt;
import app.guard.SubscriptionGuard;
import app.optional.Required;
import app.tools.outline.support.Outlines;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetMyVehiclesImpl implements ListStreamProvider {
    /**
     * Read from StrictFlags.enabled at construction. A later change to that flag does not affect
     * this instance.
     */
    public final boolean loggingEnabled;
    public final ILogger logger;
    public final String tag;
    public final Lazy vehicleStream;
    public final SubscriptionGuard checkThread;
    public final MyVehicleRepository myVehicleRepository;
    public final UserRepository userRepository;
    public final ModelRepository modelRepository;
    /**
     * Errors with GenericException when the first logged-in value is false. If the login stream
     * completes without a value, firstOrError makes it fail with NoSuchElementException.
     */
    public final io.reactivex.Single<Boolean> isUserValid;

    @Override
    public Observable<Required<List<MyVehicle>>> invoke() {
        // The supplier builds the stream when the Lazy is first read, and invoke hands out the
        // stream held there.
        Observable stream = (Observable) vehicleStream.getValue();
        return Outlines.threadChecked(checkThread, "GetMyVehiclesImpl invoke", stream,
                "stream.doOnSubscribe(che…tMyVehiclesImpl invoke\"))");
    }

    public GetMyVehiclesImpl(
            MyVehicleRepository myVehicleRepository,
            UserRepository userRepository,
            ModelRepository modelRepository,
            SubscriptionGuard checkThread
    ) {
        x1.m.b.i.d(myVehicleRepository, "myVehicleRepository");
        x1.m.b.i.d(userRepository, "userRepository");
        x1.m.b.i.d(modelRepository, "modelRepository");
        x1.m.b.i.d(checkThread, "checkThread");
        this.myVehicleRepository = myVehicleRepository;
        this.userRepository = userRepository;
        this.modelRepository = modelRepository;
        this.checkThread = checkThread;
        loggingEnabled = StrictFlags.enabled;
        logger = CommonExtensionsKt.logger;
        tag = "GetMyVehiclesImpl";
        vehicleStream = v1.c.l0.a.A(new VehicleStreamSupplier());
        // Only the first logged-in value counts. Nothing is read from the user repository until
        // the vehicle stream is subscribed.
        io.reactivex.Single<Boolean> userCheck = userRepository.observeLoggedIn().firstOrError().doOnSuccess(ExpectTrueConsumer.INSTANCE);
        x1.m.b.i.c(userCheck, "userRepository.read()\n  …          }\n            }");
        isUserValid = userCheck;
    }

    // Builds the vehicle stream lazily on top of the user check.
    private final class VehicleStreamSupplier extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // The loader runs only after the user check succeeds. A false flag errors the stream
            // before any vehicles are loaded.
            return isUserValid.flatMapObservable(new MyVehicleStreamLoader<>(GetMyVehiclesImpl.this));
        }

        public VehicleStreamSupplier() {
            super(0);
        }
    }

    // Fails the stream when the user check yields false.
    public static final class ExpectTrueConsumer<T> implements Consumer {
        public static final ExpectTrueConsumer INSTANCE = new ExpectTrueConsumer<>();

        @Override
        public void accept(Object isUserValid) {
            // An exception thrown inside doOnSuccess turns the success into an error for
            // downstream subscribers, while true passes through unchanged.
            if (!(Boolean) isUserValid) {
                throw new GenericException();
            }
        }
    }
}
