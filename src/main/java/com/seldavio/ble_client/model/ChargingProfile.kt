/*
 * Describes one charging profile; purpose, kind and recurrence stay unvalidated strings.
 */
package com.seldavio.ble_client.model

data class ChargingProfile(
        val chargingProfileId: Int,
        val chargingProfilePurpose: String,
        val chargingProfileKind: String,
        val recurrencyKind: String,
        val chargingSchedule: ChargingSchedule
)
