/*
 * Joins a looked-up vehicle entity with the model list to build a MyVehicle. A missing entity
 * passes through as None; a present one must match a model by id or the call throws.
 */
package app.account;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import app.charging.session.Model;
import app.charging.session.MyVehicle;
import app.charging.session.MyVehicleEntity;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import io.reactivex.functions.BiFunction;

public final class VehicleEditionCombiner<T1, T2, R> implements BiFunction {
    public static final VehicleEditionCombiner INSTANCE = new VehicleEditionCombiner<>();

    @Override
    public Object apply(Object o, Object o1) {
        Optional myVehicle = (Optional) o;
        List models = (List) o1;
        Optional result;
        Model model;
        x1.m.b.i.d(myVehicle, "myVehicle");
        x1.m.b.i.d(models, "models");
        if (myVehicle instanceof Optional.Some) {
            MyVehicleEntity value = (MyVehicleEntity) ((Optional.Some) myVehicle).value;
            x1.m.b.i.d(models, "models");
            x1.m.b.i.d(value, "input");
            // The iterator starts past the end and walks backward, so the last matching model
            // wins. For models with ids [1, 2, 1] and modelId 1, the third entry is chosen.
            ListIterator iterator = models.listIterator(models.size());
            // Last model whose id matches the entity's model id
            do {
                if (!iterator.hasPrevious()) {
                    // No model with the entity's modelId, or an empty list, fails the zip with
                    // this exception.
                    throw new NoSuchElementException("List contains no element matching the predicate.");
                }
                model = (Model) iterator.previous();
            } while (model.id != value.modelId);
            // Id, name, edition id, option ids and sync flag come from the entity; only the model
            // comes from the list.
            MyVehicle vehicle = new MyVehicle(value.id, value.name, model, value.editionId, value.optionIds, value.isSynced);
            // The result of getEdition being non-null is passed to requireTrue with the "has
            // edition" label before the vehicle is wrapped.
            CommonExtensionsKt.requireTrue(vehicle.getEdition() != null, "has edition");
            result = new Optional.Some<>(vehicle);
            return result;
        } else if (x1.m.b.i.a(myVehicle, Optional.None.INSTANCE)) {
            return Optional.None.INSTANCE;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
