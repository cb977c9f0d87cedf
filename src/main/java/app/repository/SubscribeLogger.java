/*
 * Consumer that, when the repository's debugEnabled flag is set, logs "doOnSubscribe
 * (deviceStatus) " followed by the current Thread, under the repository's logTag. This shows which
 * thread subscribed. When the flag is not set, it does nothing.
 */
package app.repository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SubscribeLogger<T> implements Consumer {
    public final ChargePointConfigurationRepositoryImpl repository;

    @Override
    public void accept(Object o) {
        Disposable disposable = (Disposable) o;
        ChargePointConfigurationRepositoryImpl chargePointConfigurationRepositoryImpl = this.repository;
        if (chargePointConfigurationRepositoryImpl.debugEnabled) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("doOnSubscribe (deviceStatus) ");
            stringBuilder.append(Thread.currentThread());
            chargePointConfigurationRepositoryImpl.logger.debug(chargePointConfigurationRepositoryImpl.logTag, stringBuilder.toString());
        }
    }

    public SubscribeLogger(ChargePointConfigurationRepositoryImpl chargePointConfigurationRepositoryImpl) {
        this.repository = chargePointConfigurationRepositoryImpl;
    }
}
