/*
 * Ignores the tick count and returns the single RefreshRequest object, so every request is the
 * same value.
 */
package com.brinobex.presentation.viewmodel

import com.brinobex.domain.map.RefreshRequest
import io.reactivex.functions.Function

/**
 * Each tick of the auto-refresh timer becomes a request to load the markers again.
 */
object RefreshMapper : Function<Long, RefreshRequest> {
    override fun apply(tick: Long): RefreshRequest = RefreshRequest
}
