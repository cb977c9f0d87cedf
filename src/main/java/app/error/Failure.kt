/*
 * A Throwable hierarchy with one singleton case, Generic, usable wherever a Throwable is expected.
 */
package app.error

sealed class Failure : Throwable() {
    object Generic : Failure()
}
