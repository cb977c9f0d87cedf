/*
 * Holds a token's type and content; header() joins them with one space, e.g. "Bearer abc".
 */
package com.brinobex.data.backend.model

data class AccessToken(val type: String, val content: String) {

    fun header(): String {
        return "$type $content"
    }
}
