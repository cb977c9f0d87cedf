/*
 * Turns a connector group's per-status counts into a display item. Each status gets a theme color,
 * the icon for the group's type and a pluralised label. When any connector is free, the available
 * entry stays first. An unspecified group yields a single unknown entry with no count. The nested
 * comparator and extractor order entries by descending count and treat a missing count as zero.
 */
package app.charging.tariff

import android.content.Context
import android.util.TypedValue
import app.charging.model.ConnectorsGroup2
import app.booking.support.ConnectorIconMapper
import app.business.items.ConnectorsGroupItem
import app.charging.items.ConnectorStatusViewModel
import app.resources.drawable.DrawableSpec
import app.optional.Optional
import com.brinobex.businessapp.R

/**
 * Internal status codes. The mapping loop picks the color and plural resources from them, and any
 * code not matched falls to the unknown branch.
 */
private const val STATE_UNKNOWN = 0
private const val STATE_AVAILABLE = 1
private const val STATE_OCCUPIED = 2
private const val STATE_ERROR = 3

class ConnectorStatusMapper(val context: Context) {
    val resources = context.resources
    val colorResolver = ConnectorIconMapper(context)

    /**
     * Unit.let only scopes the list building; the list it returns becomes the receiver of run
     * below.
     */
    fun buildStatusGroup(group: ConnectorsGroup2): ConnectorsGroupItem =
        Unit.let {
            // An unspecified group gets one unknown entry with no count, so its label uses
            // quantity zero.
            if (group == ConnectorsGroup2.UNSPECIFIED)
                listOf(Status(STATE_UNKNOWN, Optional.None))
            else {
                val available = Status(STATE_AVAILABLE, Optional.Some(group.available))
                val occupied = Status(STATE_OCCUPIED, Optional.Some(group.occupied))
                val error = Status(STATE_ERROR, Optional.Some(group.error))
                val unknown = Status(STATE_UNKNOWN, Optional.Some(group.unknown))
                // With any connector available, that entry stays first; the rest sort by count, highest first.
                if (available.count is Optional.Some && available.count.value > 0) {
                    listOf(available) + listOf(occupied, error, unknown).sortedWith(StatusComparator)
                } else {
                    // Here available has count zero and sorts with the others. For example, counts
                    // available 0, occupied 3, error 1 and unknown 3 give occupied, unknown,
                    // error, available, because sortedWith is stable and ties keep their input
                    // order.
                    listOf(available, occupied, error, unknown).sortedWith(StatusComparator)
                }
            }
        }
            .run {
                val icon = colorResolver.iconFor(group.type)
                val statusList = map {
                    val countValue = it.count
                    val typedValue = TypedValue()
                    // Defaults to the unknown plural; the unknown branch below leaves it
                    // unchanged.
                    var pluralResource = R.plurals.charge_point_unknown
                    val color = when (it.statusValue) {
                        STATE_AVAILABLE -> {
                            // resolveAttribute fills typedValue, and its data field supplies the
                            // color int for this status.
                            context.theme.resolveAttribute(R.attr.element_available_color, typedValue, true)
                            pluralResource = R.plurals.charge_point_available
                            typedValue.data
                        }
                        STATE_OCCUPIED -> {
                            context.theme.resolveAttribute(R.attr.element_occupied_color, typedValue, true)
                            pluralResource = R.plurals.charge_point_occupied
                            typedValue.data
                        }
                        STATE_ERROR -> {
                            context.theme.resolveAttribute(R.attr.element_error_color, typedValue, true)
                            pluralResource = R.plurals.charge_point_error
                            typedValue.data
                        }
                        else -> {
                            context.theme.resolveAttribute(R.attr.element_unknown_color, typedValue, true)
                            typedValue.data
                        }
                    }
                    val label = when (countValue) {
                        is Optional.Some -> {
                            resources.getString(R.string.connectors_count, countValue.value, resources.getQuantityString(pluralResource, countValue.value))
                        }
                        is Optional.None -> {
                            // With no count, the label is the plural string for zero alone,
                            // without the connectors_count wrapper.
                            resources.getQuantityString(pluralResource, 0)
                        }
                    }
                    ConnectorStatusViewModel(DrawableSpec(icon, color), countValue, label)
                }
                ConnectorsGroupItem(statusList.toTypedArray(), group.maxPower, group.price)
            }
    private object StatusComparator : Comparator<Status> {
        /**
         * Subtracting lhs from rhs gives descending order: counts 5 and 2 give -3, which puts the
         * 5 first.
         */
        override fun compare(lhs: Status, rhs: Status): Int = CountExtractor.countOf(rhs) - CountExtractor.countOf(lhs)
    }

    data class Status(val statusValue: Int, val count: Optional<Int>)

    private object CountExtractor {
        fun countOf(entry: Status): Int = when (entry.count) {
            is Optional.Some -> entry.count.value
            is Optional.None -> 0
        }
    }
}
