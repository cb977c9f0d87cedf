/*
 * Holds an id and an interests array, with equals, hashCode and toString written by hand so the
 * array counts by content rather than by reference.
 */
package com.brinobex.data.backend.response

class ChargeSessionStateResponse(val id: String, val interests: Array<String>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChargeSessionStateResponse

        if (id != other.id) return false
        // contentEquals makes two separately built arrays holding the same strings in the same
        // order compare equal.
        if (!interests.contentEquals(other.interests)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + interests.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ChargeSessionStateResponse(id='$id', interests=${interests.contentToString()})"
    }


}
