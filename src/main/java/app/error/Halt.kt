/*
 * Throwable singletons Paused and Stopped; because they are objects, each keeps the one stack
 * trace it captured when first created.
 */
package app.error

sealed class Halt : Throwable() {
    object Paused : Halt()
    object Stopped : Halt()
}
