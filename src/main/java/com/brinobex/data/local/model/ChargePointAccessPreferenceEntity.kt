package com.brinobex.data.local.model

enum class ChargePointAccessPreferenceEntity(val value: String) {
    PlugObreNex("cp_plug_charge_access"),
    LanleViaAccess("cp_charge_cards_access");

    companion object {
        /**
         * Null and unknown strings both fall back to PlugObreNex, so stored values must match
         * the enum strings exactly.
         */
        fun getChargePointAccessPreference(value: String?): ChargePointAccessPreferenceEntity {
            return when {
                value == PlugObreNex.value -> PlugObreNex
                value == LanleViaAccess.value -> LanleViaAccess
                else -> PlugObreNex
            }
        }
    }
}
