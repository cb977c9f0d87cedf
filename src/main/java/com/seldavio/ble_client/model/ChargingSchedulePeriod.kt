/*
 * Describes one schedule step as an integer start point and an integer limit.
 */
package com.seldavio.ble_client.model

data class ChargingSchedulePeriod(
        val startPeriod: Int,
        val limit: Int
)
