/*
 * Turns an optional session into a Maybe. A present session gives a one-item Maybe; an absent one
 * gives an empty Maybe that completes without a value or an error, so nothing reaches downstream.
 */
package com.brinobex.presentation.viewmodel

import app.charging.session.ChargingSession
import app.optional.Optional
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * The session whose details were asked for; with no current session the click leads nowhere.
 */
object SessionDetailsMapper : Function<Optional<ChargingSession>, Maybe<ChargingSession>> {
    override fun apply(session: Optional<ChargingSession>): Maybe<ChargingSession> =
        when (session) {
            is Optional.Some -> Maybe.just(session.value)
            is Optional.None -> Maybe.empty()
        }
}
