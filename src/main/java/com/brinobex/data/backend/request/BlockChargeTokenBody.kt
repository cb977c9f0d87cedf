/*
 * Request body for blocking a charge token, where callers may omit the reason.
 */
package com.brinobex.data.backend.request

data class BlockChargeTokenBody(
    val reason: String = ""
)
