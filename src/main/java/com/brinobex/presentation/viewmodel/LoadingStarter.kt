/*
 * A consumer that ignores the value it is given and only makes the progress view visible. Repeated
 * calls leave the view visible.
 */
package com.brinobex.presentation.viewmodel

import app.presentation.ToggleView
import io.reactivex.functions.Consumer

/**
 * Shows the progress view when a new marker search is about to start.
 */
class LoadingStarter(private val mapView: ToggleView) : Consumer<Any> {
    override fun accept(query: Any) {
        mapView.setProgressVisible(true)
    }
}
