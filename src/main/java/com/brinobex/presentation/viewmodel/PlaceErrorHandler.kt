/*
 * An error handler that only logs, under a fixed tag and message together with the throwable. It
 * does not rethrow and resets nothing.
 */
package com.brinobex.presentation.viewmodel

import app.ext.common.logger

/**
 * Logs a failure of the selected-place stream; the map keeps the place it shows.
 */
object PlaceErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        logger.errorWithThrowable("MapFragment", "selected place", error)
    }
}
