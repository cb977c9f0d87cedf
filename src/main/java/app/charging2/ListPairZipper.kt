/*
 * A stateless RxJava BiFunction that puts its two lists into a Kotlin Pair, evses first and cards
 * second, holding the same list objects without checks.
 */
package app.charging2

import app.charging.items.RadioButtonItem
import io.reactivex.functions.BiFunction

/**
 * Pairs the connector rows with the charge card rows, connectors first, so the start screen gets
 * both lists in one emission.
 */
object ListPairZipper : BiFunction<List<RadioButtonItem>, List<RadioButtonItem>, Pair<List<RadioButtonItem>, List<RadioButtonItem>>> {
    override fun apply(evses: List<RadioButtonItem>, cards: List<RadioButtonItem>): Pair<List<RadioButtonItem>, List<RadioButtonItem>> =
            Pair(evses, cards)
}
