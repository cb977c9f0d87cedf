/*
 * Sealed set of two token kinds. Each is a singleton object carrying a fixed recipient type.
 */
package app.data.token

import app.charging.session.ShippingAddress

/**
 * The kinds of charge token that can be ordered; value is the recipient type the order is sent
 * with (ChargeCardMapperImpl orders a fob for Company and a card for Individual).
 */
sealed class TokenType {
    object Fob : TokenType() {
        @JvmField val value: ShippingAddress.RecipientType = ShippingAddress.RecipientType.Company
    }

    object Card : TokenType() {
        @JvmField val value: ShippingAddress.RecipientType = ShippingAddress.RecipientType.Individual
    }
}
