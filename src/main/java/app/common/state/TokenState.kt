/*
 * Serializable token state: anonymous, or a Token carrying its name; both subclasses inherit
 * Serializable.
 */
package app.common.state

import java.io.Serializable

sealed class TokenState : Serializable {
    object TokenStateAnonymous : TokenState()
    data class Token(val tokenName: String) : TokenState()
}
