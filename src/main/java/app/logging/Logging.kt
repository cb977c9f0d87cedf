/*
 * Both getters read app.ext.common.logger on each access, so they always return whatever logger is
 * set there at that moment.
 */
package app.logging

import com.brinobex.dev.ILogger

/**
 * The app-wide logger, set up at start; the same one as `app.ext.common.logger`.
 */
val logger: ILogger
    get() = app.ext.common.logger

/**
 * Holder of the app-wide logger for callers that read it as `Logging.logger`.
 */
object Logging {
    val logger: ILogger
        get() = app.ext.common.logger
}
