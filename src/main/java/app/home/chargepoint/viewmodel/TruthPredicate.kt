/*
 * Filter predicate that keeps true values and drops false ones.
 */
package app.home.chargepoint.viewmodel

import io.reactivex.functions.Predicate

object TruthPredicate : Predicate<Boolean> {
    @Throws(Exception::class)
    override fun test(t: Boolean): Boolean = t
}
