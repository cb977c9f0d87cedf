/*
 * Carries the name, customer type, source and postal address sent when ordering a charge product.
 */
package com.brinobex.data.backend.request

import app.charging.session.IsoCode

data class OrderChargeProductBody(
    val salutation: String,
    val firstName: String,
    val lastName: String,
    val companyName: String?,
    val type: String,
    val source: String,
    val address: Address
) {
    /**
     * The country is an IsoCode value, while the other address fields are plain strings.
     */
    data class Address(
        val country: IsoCode,
        val city: String,
        val postalCode: String,
        val streetAddress: String
    )
}
