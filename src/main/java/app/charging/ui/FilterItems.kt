/*
 * Extension functions that turn a connector type string into its icon and labels, and that write a
 * loaded filter back into the filter rows. The connector names are matched exactly and
 * case-sensitively; any other string gets connector_unknown. The set functions update a row's
 * state and, for data-binding rows, call notifyPropertyChanged so the bound view redraws.
 */
package app.charging.ui

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.booking.support.ConnectorIconMapper
import app.charging.items.AddVehicleItem
import app.charging.items.PowerFilterItem
import app.charging.items.ResetFilterVm
import app.charging.items.TimedLabel
import app.charging.session.TypeRule
import com.brinobex.businessapp.R
import com.brinobex.ui_components.views.AddDataView

/**
 * What the filter screen shows of each connector type, and how it puts a loaded filter back into
 * its rows (see [ConnectorFilterView]).
 */

/** The connector's picture, the same one the location details show for it. */
fun TypeRule.icon(resources: Resources): Drawable =
    ResourcesCompat.getDrawable(resources, ConnectorIconMapper.iconOf(connectorType), null)!!

/** The connector's standard name (Type 2, CHAdeMO...). */
fun TypeRule.subtitle(resources: Resources): String = resources.getString(
    when (connectorType) {
        "Type1" -> R.string.connector_type1
        "Type2" -> R.string.connector_type2
        "Type3" -> R.string.connector_type3
        "TepcoCHAdeMO" -> R.string.connector_chademo
        "Type2Combo" -> R.string.connector_type2_combo
        "Domestic" -> R.string.connector_domestic
        else -> R.string.connector_unknown
    }
)

/** The short name of the connector's plug (Mennekes, Schuko...). */
fun TypeRule.nameShort(resources: Resources): String = resources.getString(
    when (connectorType) {
        "Type1" -> R.string.connector_type1_short
        "Type2" -> R.string.connector_type2_short
        "Type3" -> R.string.connector_type3_short
        "TepcoCHAdeMO" -> R.string.connector_chademo_short
        "Type2Combo" -> R.string.connector_type2_combo_short
        "Domestic" -> R.string.connector_domestic_short
        else -> R.string.connector_unknown
    }
)

/**
 * Shows the vehicle the filter is for. The label of "all vehicles" (id -1, see ListPresenter)
 * leaves the row empty and offering to add one.
 */
fun AddVehicleItem.setVehicle(vehicle: TimedLabel) {
    // Only a timestamp of exactly -1 gives the empty state; every other value, 0 included, shows
    // the label.
    listener = if (vehicle.timestamp == -1L) {
        AddDataView.State.Empty(context.getString(R.string.add_vehicle))
    } else {
        AddDataView.State.Filled(vehicle.label, context.getString(R.string.filter_vehicle))
    }
    // 8: the listener property that AddDataBindingImpl rebinds on
    notifyPropertyChanged(8)
}

/**
 * Moves the slider to a power rule's value (the values the slider emits: 0 for all power, 7, 10,
 * 21...). Nothing is emitted, as the value comes from the filter, not from the user.
 */
fun PowerFilterItem.setPower(power: Int) {
    // Picks the first level at or above the power, else the top level. Example: with levels 0, 7,
    // 10 and 21, a power of 8 selects 10 and a power of 50 selects 21. powerLevels must not be
    // empty, since last() throws on an empty list.
    val level = powerLevels.firstOrNull { it.value >= power } ?: powerLevels.last()
    // The slider is driven by the level's position, not by its power value.
    selectedPower = level.position
    // Notifies after selectedPower is set, so the binding reads the new position.
    notifyPropertyChanged(60)
}

/** Ticks the row as the filter has it. */
fun ResetFilterVm.setFlag(flag: Boolean) {
    checkedState.set(flag)
}
