/*
 * The class has no equals, so events compare by identity. There is one plain event, the companion
 * itself, and one instance each for CLICK, RETRY and DISMISS; the protected constructor stops code
 * outside subclasses from making more. The name appears only in toString.
 */
package com.brinobex.presentation.view.event

/**
 * A user gesture on a view that carries no data: only the fact (and, for the named ones, the kind)
 * of the event counts. Kotlin callers emit the plain event as `UiEvent`, Java callers as
 * `UiEvent.INSTANCE`; dialogs tell a retry tap from a dismissal by `RETRY` and `DISMISS`, and click
 * filters compare against `CLICK`.
 */
open class UiEvent protected constructor(private val name: String) {

    override fun toString(): String = "UiEvent($name)"

    /**
     * Because it is the companion, Plain is what the bare name UiEvent means in a Kotlin
     * expression.
     */
    companion object Plain : UiEvent("PLAIN") {
        /** The plain event, for Java callers. */
        @JvmField
        val INSTANCE: UiEvent = this

        @JvmField
        val CLICK: UiEvent = UiEvent("CLICK")

        @JvmField
        val RETRY: UiEvent = UiEvent("RETRY")

        @JvmField
        val DISMISS: UiEvent = UiEvent("DISMISS")
    }
}
