package app.subscription.optional

/**
 * PresentValue holds a String; AbsentValue stands for no value without using null.
 */
sealed class OptionalValue {
    data class PresentValue(@JvmField val value: String) : OptionalValue()
    object AbsentValue : OptionalValue()
}
