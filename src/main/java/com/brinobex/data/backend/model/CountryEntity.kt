/*
 * Describes a country by ISO code and name, with optional postal-code pattern, example and payment
 * methods, plus token delivery.
 */
package com.brinobex.data.backend.model

import app.charging.session.IsoCode

data class CountryEntity(
    val isoCode: IsoCode,
    val name: String,
    val postalCodePattern: String?,
    val postalCodeExample: String?,
    val paymentMethods: List<String>?,
    val tokenDelivery: TokenDelivery
)
