/*
 * Records one transaction; remote id and every stop field may be null, while consumedWattHours
 * must always be set.
 */
package com.seldavio.ble_client.model

data class Transaction(
        val id: String,
        val remoteid: String?,
        val token: String,
        val startDate: Long,
        val stopDate: Long?,
        val stopReason: String?,
        val startWattHour: Long,
        val stopWattHour: Long?,
        val consumedWattHours: Long)
