/*
 * Maps stored distance unit strings to enum values.
 */
package com.brinobex.data.local.model

enum class DistanceUnitEntity(val value: String) {
    Km("km"), Miles("miles");

    companion object {
        /**
         * Null and unrecognised strings fall back to Km, and matching is exact and case-sensitive.
         */
        fun getDistanceUnit(value: String?): DistanceUnitEntity {
            return when {
                value == Km.value -> Km
                value == Miles.value -> Miles
                else -> Km
            }
        }
    }
}
