/*
 * Converts ItemQuery results into CardsSource results, and is applied by ChargePointStateUseCase
 * as the map() step on each emission.
 */
package app.chargepoint.usecase;

import app.items.query.ItemQuery;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;

/**
 * Maps {@link ItemQuery.ItemsResult} values to {@link CardsSource.CardsLoadResult}.
 */
public final class StateResultMapper<T, R> implements Function {
    /**
     * The mapper is stateless, so a single instance is shared by every stream.
     */
    public static final StateResultMapper INSTANCE = new StateResultMapper();


    @Override
    public final Object apply(Object obj) {
        ItemQuery.ItemsResult itemsResult = (ItemQuery.ItemsResult) obj;
        x1.m.b.i.d(itemsResult, "it");
        if (x1.m.b.i.a(itemsResult, ItemQuery.ItemsResult.ItemsLoading.INSTANCE)) {
            return CardsSource.CardsLoadResult.Cleared.INSTANCE;
        }
        if (x1.m.b.i.a(itemsResult, ItemQuery.ItemsResult.ItemsFailure.INSTANCE)) {
            return CardsSource.CardsLoadResult.Waiting.INSTANCE;
        }
        // Success is matched by type because each one carries its own list, which is passed on as
        // is.
        if (itemsResult instanceof ItemQuery.ItemsResult.Success) {
            return new CardsSource.CardsLoadResult.Success(((ItemQuery.ItemsResult.Success) itemsResult).getList());
        }
        // An ItemsResult that matches none of the checks throws, and map() turns this into an
        // error that ends the card stream.
        throw new NoWhenBranchMatchedException();
    }
}
