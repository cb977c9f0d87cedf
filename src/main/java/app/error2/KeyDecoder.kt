/*
 * Strips spaces, splits the key on commas and turns each parsed Int into one output character.
 */
package app.error2

/**
 * Decodes an encoded key
 */
object KeyDecoder {
    fun decodeKey(key: String): String = buildString {
        val keyArray = key.replace(" ", "").split(',').map { it.toInt() }
        keyArray.forEachIndexed { index, element ->
            append(((element - '0'.code) xor ""[index % 14].code).toChar())
        }
    }
}
