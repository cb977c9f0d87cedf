/*
 * BiConsumer that receives a Required lock-state value and a Throwable. It writes both to the
 * repository's logger under its log tag, but only while the repository's debugEnabled flag is set.
 */
package app.repository;

import app.optional.Required;

import io.reactivex.functions.BiConsumer;

public final class LockStateLogger<T1, T2> implements BiConsumer {
    public final ChargePointConfigurationRepositoryImpl repository;

    public LockStateLogger(ChargePointConfigurationRepositoryImpl chargePointConfigurationRepositoryImpl) {
        this.repository = chargePointConfigurationRepositoryImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        Required required = (Required) obj;
        Throwable th = (Throwable) obj2;
        if (this.repository.debugEnabled) {
            // If either argument is null, string concatenation prints "null", so the call does not
            // fail.
            this.repository.logger.debug(this.repository.logTag, "readLockState: connector1LockSet: " + required + ' ' + th);
        }
    }
}
