/*
 * Describes a change to an analytics property: either removing it, or setting it to a string or
 * boolean value.
 */
package app.account

sealed class PropertyChange {

    data class Remove(@JvmField val property: AnalyticsProperty) : PropertyChange()


    sealed class PropertySet : PropertyChange() {
        data class String(val property: AnalyticsProperty, val value: kotlin.String) : PropertySet()
        data class Boolean(val property: AnalyticsProperty, val value: kotlin.Boolean) : PropertySet()
    }


}
