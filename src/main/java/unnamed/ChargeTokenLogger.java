/*
 * Debug-logs each RxJava Notification emitted by the stages that read charge tokens from remote,
 * using the repository that owns the ReadChargeTokens target. The selector only chooses the
 * message prefix: 0 for observeBuffer, 1 for requestAllRfIds and 2 for the combined stream. A line
 * is logged only while the repository's debugEnabled flag is set, using its logger and logTag. Any
 * other selector throws.
 */
package unnamed;

import app.repository.ChargePointConfigurationRepositoryImpl;
import io.reactivex.functions.Consumer;

public final class ChargeTokenLogger<T> implements Consumer {
    public final int selector;
    public final Object target;

    public ChargeTokenLogger(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.selector;
        if (i != 0) {
            if (i == 1) {
                io.reactivex.Notification notification = (io.reactivex.Notification) obj;
                // outer is the enclosing repository, so the target must be a ReadChargeTokens
                // instance.
                ChargePointConfigurationRepositoryImpl chargePointConfigurationRepositoryImpl = ((ChargePointConfigurationRepositoryImpl.ReadChargeTokens) this.target).outer;
                // The flag is read on every notification, so a change takes effect at the next
                // emission.
                if (chargePointConfigurationRepositoryImpl.debugEnabled) {
                    chargePointConfigurationRepositoryImpl.logger.d(chargePointConfigurationRepositoryImpl.logTag, "readChargeTokensFromRemote: requestAllRfIds: doOnEach: " + notification);
                    return;
                }
                return;
            } else if (i == 2) {
                io.reactivex.Notification notification2 = (io.reactivex.Notification) obj;
                ChargePointConfigurationRepositoryImpl chargePointConfigurationRepositoryImpl2 = ((ChargePointConfigurationRepositoryImpl.ReadChargeTokens) this.target).outer;
                if (chargePointConfigurationRepositoryImpl2.debugEnabled) {
                    chargePointConfigurationRepositoryImpl2.logger.d(chargePointConfigurationRepositoryImpl2.logTag, "readChargeTokensFromRemote: (all) doOnEach: " + notification2);
                    return;
                }
                return;
            } else {
                // Any selector other than 0 to 2 throws.
                throw null;
            }
        } else {
            io.reactivex.Notification notification3 = (io.reactivex.Notification) obj;
            ChargePointConfigurationRepositoryImpl chargePointConfigurationRepositoryImpl3 = ((ChargePointConfigurationRepositoryImpl.ReadChargeTokens) this.target).outer;
            if (chargePointConfigurationRepositoryImpl3.debugEnabled) {
                chargePointConfigurationRepositoryImpl3.logger.d(chargePointConfigurationRepositoryImpl3.logTag, "readChargeTokensFromRemote: observeBuffer: doOnEach: " + notification3);
            }
        }
    }
}
