/*
 * Logs a stream error through the owner's logger, under the owner's tag with the text "backendData
 * doOnError". It logs only while the owner's debugEnabled is set, and that flag is read on every
 * call.
 */
package app.repository;

import io.reactivex.functions.Consumer;

public final class BackendDataErrorLogger<T> implements Consumer<Throwable> {
    public final app.repository.LoggingOwner owner;

    public BackendDataErrorLogger(app.repository.LoggingOwner loggingOwner) {
        this.owner = loggingOwner;
    }

    @Override
    public final void accept(Throwable it) {
        LoggingOwner loggingOwner = this.owner;
        if (loggingOwner.debugEnabled) {
            loggingOwner.logger.error(loggingOwner.tag, "backendData doOnError", it);
        }
    }
}
