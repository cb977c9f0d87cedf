/*
 * A function object for an onNext handler that forwards each tick number to the relay unchanged.
 * It adds no timing of its own.
 */
package com.brinobex.presentation.viewmodel

import com.jakewharton.rxrelay2.PublishRelay

/**
 * Passes each tick of the auto-refresh timer to the view model's refresh relay.
 */
class RefreshTicker(private val refreshTrigger: PublishRelay<Long>) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        refreshTrigger.accept(tick)
    }
}
