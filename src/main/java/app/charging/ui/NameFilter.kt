package app.charging.ui

import app.charging.session.Model
import io.reactivex.functions.Predicate

/**
 * Matches models whose name contains the query, ignoring case. Every element must be a
 * Model, or the cast throws.
 */
class NameFilter<T : Any>(val query: String) : Predicate<T> {
    override fun test(model: T) : Boolean{
        val value = model as Model
        val nameValue = value.name
        // An empty query matches everything.
        return nameValue.lowercase().contains(query.lowercase())
    }
}
