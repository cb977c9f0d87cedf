/*
 * Holds one connector's charging profiles as a value-compared data class.
 */
package com.seldavio.ble_client.model

data class BleSchedules(
        val connectorId: Int,
        val csChargingProfiles: List<ChargingProfile>)
