package app.subscription.optional

/**
 * Present holds a String; AbsentValue stands for no value without using null.
 */
sealed class OptionalValue {
    data class Present(val value: String) : OptionalValue()
    object AbsentValue : OptionalValue()
}
