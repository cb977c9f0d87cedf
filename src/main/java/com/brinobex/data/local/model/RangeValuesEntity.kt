/*
 * Holds a minimum and a maximum integer as a plain value pair.
 */
package com.brinobex.data.local.model

data class RangeValuesEntity(
    val minimumValue: Int,
    val maximumValue: Int
)
