/*
 * Form encoding turns a space into a plus sign rather than %20.
 */
package app.error2

import java.net.URLEncoder

/**
 * Form-encodes a value for a request body or query (UTF-8), as the marketing token request sends it.
 */
object UrlEncoder {
    @JvmStatic
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
