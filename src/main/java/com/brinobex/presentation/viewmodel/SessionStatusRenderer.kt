/*
 * Unwraps the optional item and passes it to the session view. An absent item reaches showSession
 * as null, and every emission calls showSession again, even a repeat.
 */
package com.brinobex.presentation.viewmodel

import app.charging.items.ItemMarker
import app.charging.ui.SessionView
import app.optional.Optional
import app.optional.toNullable

/**
 * Shows the current session's item in the session panel over the map; with none the panel hides.
 */
class SessionStatusRenderer(private val sessionView: SessionView) : (Optional<ItemMarker>) -> Unit {
    override fun invoke(item: Optional<ItemMarker>) {
        sessionView.showSession(item.toNullable())
    }
}
