/*
 * Two-state marker for whether a charge card is enabled or disabled.
 */
package app.charging.model

sealed class ChargeCardBase {

    object Enabled : ChargeCardBase()

    object Disabled : ChargeCardBase()
}
