/*
 * Matches a Present whose printed number equals the query, ignoring case under the default locale;
 * a null printed number never matches.
 */
package app.chargecard

import app.charging.session.ChargerState
import java.util.Locale

class NameMatchPredicate(private val query: String) : (ChargerState.Present) -> Boolean {
    override fun invoke(present: ChargerState.Present): Boolean =
        present.printedNumber?.uppercase(Locale.getDefault()) == query.uppercase(Locale.getDefault())
}
