/*
 * Error consumer that writes the throwable to the repository's logger, under its log tag with the
 * label readChargingHistory, but only when the repository's isLogging flag is set.
 */
package app.repository;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed read of the charger's history buffer before the read falls back to Missing.
 */
public final class LogErrorConsumer<T> implements Consumer<Throwable> {
    public final HcSessionHistoryRepositoryImpl repository;

    public LogErrorConsumer(HcSessionHistoryRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public void accept(Throwable error) {
        if (this.repository.isLogging) {
            this.repository.logger.errorWithThrowable(this.repository.logTag, "readChargingHistory", error);
        }
    }
}
