package app.data.token

/**
 * The kinds of charge token that can be ordered; value is the name the order is sent with.
 */
sealed class TokenType {
    object Fob : TokenType() {
        const val value = "fob"
    }

    object Card : TokenType() {
        const val value = "card"
    }
}
