/*
 * Turns an optional firmware update state into at most one FirmwareUpdateController state, wrapped
 * in a Maybe. A present state is matched by its type and becomes a progress, cancelled, failed or
 * preparing value, or an empty Maybe for the other transferring states. A missing state is treated
 * as preparing. The shared INSTANCE has no fields, so one object serves every caller.
 */
package app.firmware.update;

import io.reactivex.Maybe;
import app.optional.Required;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;

public final class AuthEventMapper<T, R> implements Function {
    public static final AuthEventMapper INSTANCE = new AuthEventMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Maybe result;
        Required required = (Required) obj;
        x1.m.b.i.d(required, "it");
        if (required instanceof Required.Present) {
            FirmwareUpdate.State2 state2 = (FirmwareUpdate.State2) ((Required.Present) required).value;
            // Uploading and Completed are tested before the broader Transferring check so each
            // gets its own result. Any other Transferring value falls through to an empty Maybe.
            if (state2 instanceof FirmwareUpdate.State2.Transferring.Uploading) {
                FirmwareUpdate.State2.Transferring.Uploading uploading = (FirmwareUpdate.State2.Transferring.Uploading) state2;
                result = Maybe.just(new FirmwareUpdateController.State2.Progress(uploading.getPercentage(), uploading.getSecondsLeft()));
            } else if (state2 instanceof FirmwareUpdate.State2.Transferring.Completed) {
                FirmwareUpdateController.State2.Cancelled cancelled = FirmwareUpdateController.State2.Cancelled.INSTANCE;
                result = Maybe.just(cancelled);
            } else if (state2 instanceof FirmwareUpdate.State2.Transferring) {
                result = MaybeEmpty.INSTANCE;
            } else if (x1.m.b.i.a(state2, FirmwareUpdate.State2.Waiting.Ready.INSTANCE)) {
                FirmwareUpdateController.State2.Failed failed = FirmwareUpdateController.State2.Failed.INSTANCE;
                result = Maybe.just(failed);
            } else if (state2 instanceof FirmwareUpdate.State2.Waiting.Pending) {
                FirmwareUpdateController.State2.Preparing preparing = FirmwareUpdateController.State2.Preparing.INSTANCE;
                result = Maybe.just(preparing);
            } else {
                // A present value that matches no branch throws, so a new State2 kind needs a
                // branch here.
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            // With no state present the controller reports Preparing, the same as for a Pending
            // state.
            FirmwareUpdateController.State2.Preparing preparing2 = FirmwareUpdateController.State2.Preparing.INSTANCE;
            result = Maybe.just(preparing2);
        }
        return result;
    }
}
