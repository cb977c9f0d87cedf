/*
 * Identifies a charge point by UID, serial number and address inside feedback requests.
 */
package com.brinobex.data.backend.request

data class ChargePointInfo(
    val cpUID: String,
    val serialNo: String,
    val address: String
)
