/*
 * Wraps the list of CountryEntity values as the countries field.
 */
package com.brinobex.data.backend.response

import com.brinobex.data.backend.model.CountryEntity

data class CountriesResponse(
    val countries: List<CountryEntity>
)
