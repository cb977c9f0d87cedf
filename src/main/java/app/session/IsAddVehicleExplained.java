/*
 * Answers with a single boolean taken from the first emission of the vehicle list stream. The
 * answer is true only when that emission is a present, non-empty collection.
 */
package app.session;

import app.account.BooleanAction;
import app.account.ListStreamProvider;
import app.guard.SubscriptionGuard;
import io.reactivex.Single;

/**
 * Checks if the user has any vehicles set up.
 */
public final class IsAddVehicleExplained implements BooleanAction {
    public final ListStreamProvider getMyVehicles;
    public final SubscriptionGuard checkThread;

    public IsAddVehicleExplained(ListStreamProvider getMyVehicles, SubscriptionGuard checkThread) {
        this.getMyVehicles = getMyVehicles;
        this.checkThread = checkThread;
    }

    @Override
    public Single<Boolean> invoke() {
        Single single = getMyVehicles.invoke()
                .doOnSubscribe(checkThread.createGuard("IsAddVehicleExplainedImpl"))
                .firstOrError()
                .map(NonEmptyVehiclesFilter.INSTANCE);
        return single;
    }
}
