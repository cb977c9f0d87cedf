/*
 * Logs each RxJava Notification from HcSessionHistoryRepositoryImpl.observe through that
 * repository's logger, but only while the repository's isLogging flag is set.
 */
package app.repository;

import io.reactivex.Notification;
import io.reactivex.functions.Consumer;

/**
 * A [Consumer] implementation that just logs its value. it is used with [doOnEach]
 */
public final class LoggingConsumer<T> implements Consumer {
    /**
     * Selects the label: 0 logs the notification as (cached) and 1 as (latest); any other value
     * throws a NullPointerException from throw null.
     */
    public final int mode;
    /**
     * Cast to HcSessionHistoryRepositoryImpl on every call, so any other owner type fails with
     * ClassCastException.
     */
    public final Object owner;

    @Override
    public final void accept(Object t) {
        HcSessionHistoryRepositoryImpl repository;
        switch (this.mode) {
            case 0:
                Notification cached = (Notification) t;
                repository = (HcSessionHistoryRepositoryImpl) this.owner;
                if (repository.isLogging) {
                    repository.logger.debug(repository.logTag, "(cached) doOnEach " + cached);
                    return;
                }
                return;
            case 1:
                Notification latest = (Notification) t;
                repository = (HcSessionHistoryRepositoryImpl) this.owner;
                if (repository.isLogging) {
                    repository.logger.debug(repository.logTag, "(latest) doOnEach " + latest);
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public LoggingConsumer(int i, Object owner) {
        this.mode = i;
        this.owner = owner;
    }

}
