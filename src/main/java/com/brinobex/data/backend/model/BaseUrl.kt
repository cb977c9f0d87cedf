/*
 * Wraps a base address string in its own type, compared by value.
 */
package com.brinobex.data.backend.model

data class BaseUrl(val value: String)
