/*
 * Holds a min and max day count; the constructor does not check min ≤ max.
 */
package com.brinobex.data.backend.model

data class Days(val min: Long, val max: Long)
