/*
 * Pairs a rate unit, kept as a raw string, with its periods.
 */
package com.seldavio.ble_client.model

data class ChargingSchedule(
        val chargingRateUnit: String,
        val chargingSchedulePeriod: List<ChargingSchedulePeriod>
)
