/*
 * Resolves an optional primary-vehicle id into a Single of optional MyVehicle for
 * GetPrimaryVehicleImpl. For an id, it finds the matching entity in the first vehicle list and
 * zips it with the first model list in VehicleEditionCombiner. For None, it returns None right
 * away.
 */
package app.account;

import java.util.Objects;

import app.charging.session.MyVehicle;
import app.optional.Optional;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import unnamed.ErrorLogConsumer;

public final class ToPrimaryVehicleFunction extends FunctionReferenceImpl implements Function1 {
    public ToPrimaryVehicleFunction(GetPrimaryVehicleImpl impl) {
        // Binds this function to the given GetPrimaryVehicleImpl, which the invoke body reads back
        // from receiver to reach its repositories.
        super(1, impl, GetPrimaryVehicleImpl.class, "toPrimaryVehicle", "toPrimaryVehicle(Lcom/brinobex/kotlin/Optional;)Lio/reactivex/Single;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        Optional<? extends Long> p1 = (Optional<? extends Long>) o;
        x1.m.b.i.d(p1, "p1");
        GetPrimaryVehicleImpl receiver = (GetPrimaryVehicleImpl) this.receiver;
        int i = GetPrimaryVehicleImpl.FIRST_INDEX;
        Objects.requireNonNull(receiver);
        if (p1 instanceof Optional.Some) {
            long primaryVehicleId = ((Number) ((Optional.Some) p1).value).longValue();
            // firstOrError takes only the current vehicle list, so later list changes do not
            // trigger a new lookup for this id. An empty stream gives an error.
            io.reactivex.Single vehicleEntities = receiver.myVehicleRepository.observeVehicles().firstOrError();
            // EditionLookup yields None if no entity has this id, so a missing vehicle is not an
            // error here. Repository errors are passed to ErrorLogConsumer and still propagate.
            io.reactivex.Single primaryVehicleEntity = new io.reactivex.internal.operators.single.SingleFlatMap<>(vehicleEntities, new EditionLookup<>(primaryVehicleId)).doOnError(new ErrorLogConsumer<>(2, receiver));
            x1.m.b.i.c(primaryVehicleEntity, "myVehicleRepository.read…maryVehicleEntity\", it) }");
            // Models are also read once; an error is passed to an ErrorLogConsumer and then
            // continues downstream.
            io.reactivex.Single models = receiver.modelRepository.getModels().firstOrError().doOnError(new ErrorLogConsumer<>(1, receiver));
            x1.m.b.i.c(models, "modelRepository.getModel…ER.w(TAG, \"models\", it) }");
            // Zip waits for both Singles; if either fails, the combined Single fails and another
            // ErrorLogConsumer sees it.
            io.reactivex.Single primaryVehicle = io.reactivex.Single.zip(primaryVehicleEntity, models, VehicleEditionCombiner.INSTANCE).doOnError(new ErrorLogConsumer<>(0, receiver));
            x1.m.b.i.c(primaryVehicle, "primaryVehicleEntity.zip…(TAG, \"observable\", it) }");
            return primaryVehicle;
        } else if (x1.m.b.i.a(p1, Optional.None.INSTANCE)) {
            // With no id, no repository is read and None is emitted at once.
            io.reactivex.Single none = new io.reactivex.internal.operators.single.SingleJust<>(Optional.None.INSTANCE);
            x1.m.b.i.c(none, "Single.just(None)");
            return none;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
