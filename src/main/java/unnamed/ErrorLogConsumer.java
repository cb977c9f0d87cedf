/*
 * Error consumer for RxJava subscriptions whose target is a GetPrimaryVehicleImpl. Each index
 * labels the logged throwable with the stream it came from: 0 observable, 1 models, 2
 * primaryVehicleEntity.
 */
package unnamed;

import app.account.GetPrimaryVehicleImpl;
import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer {
    public final int index;
    public final Object target;

    @Override
    public final void accept(final Object o) {
        final int index = this.index;
        // Indices 0 to 2 are handled; any other value throws a NullPointerException from throw
        // null.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    throw null;
                }
                final Throwable t = (Throwable)o;
                final GetPrimaryVehicleImpl getPrimaryVehicleImpl = (GetPrimaryVehicleImpl)this.target;
                // Logging happens only when the target's debug flag is set; otherwise the error is
                // dropped without any output.
                if (getPrimaryVehicleImpl.debug) {
                    getPrimaryVehicleImpl.logger.error(getPrimaryVehicleImpl.tag, "primaryVehicleEntity", t);
                }
            }
            else {
                final Throwable t = (Throwable)o;
                final GetPrimaryVehicleImpl getPrimaryVehicleImpl2 = (GetPrimaryVehicleImpl)this.target;
                if (getPrimaryVehicleImpl2.debug) {
                    getPrimaryVehicleImpl2.logger.error(getPrimaryVehicleImpl2.tag, "models", t);
                }
            }
        }
        else {
            final Throwable t = (Throwable)o;
            final GetPrimaryVehicleImpl getPrimaryVehicleImpl3 = (GetPrimaryVehicleImpl)this.target;
            if (getPrimaryVehicleImpl3.debug) {
                getPrimaryVehicleImpl3.logger.error(getPrimaryVehicleImpl3.tag, "observable", t);
            }
        }
    }

    public ErrorLogConsumer(final int index, final Object target) {
        this.index = index;
        this.target = target;
    }
}
