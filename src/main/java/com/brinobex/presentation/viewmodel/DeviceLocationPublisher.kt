/*
 * A function object used as an onNext handler. It only forwards values to the relay, which has no
 * terminal events, so the relay keeps working for later subscriptions.
 */
package com.brinobex.presentation.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxrelay2.PublishRelay

/**
 * Hands each device location on to the view model's relay, which outlives the subscription.
 */
class DeviceLocationPublisher(private val deviceLocations: PublishRelay<LatLng>) : (LatLng) -> Unit {
    override fun invoke(location: LatLng) {
        deviceLocations.accept(location)
    }
}
