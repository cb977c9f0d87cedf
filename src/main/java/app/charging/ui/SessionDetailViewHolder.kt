/*
 * Shows the details of one charging session as six fixed rows in a list, plus a separate map view
 * for the station. The constructor fills every row with a placeholder and attaches the adapter and
 * a divider. After that, showSeries, showLegend and showAxis each replace items in their own slots
 * through setElement, while showChart switches between the list and an error view. The station
 * given to showSeries is kept in a relay so that later map overlay clicks can be turned into that
 * station's id. ItemFactory builds the holder for each registered layout.
 */
package app.charging.ui

import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import app.booking.support.DurationFormatter
import app.booking.support.EnergyFormatter
import app.business.items.ActiveSessionItem
import app.business.items.ChargeCardSessionItem
import app.business.items.MapOverlayItem
import app.business.items.NoMapItem
import app.business.items.PlaceHolderItem
import app.business.items.SessionCostItem
import app.business.items.SessionLocationItem
import app.business.items.SettledSessionItem
import app.presentation.ChartView as SessionDetailView
import app.charging.model.LocationMarker
import app.charging.model.SessionState as SessionDetailState
import app.charging.model.SessionState.Session
import app.charging.model.ProviderLogoKt.logoResource
import app.charging.session.ChargerState
import app.charging.tariff.ChargeCardItemMapper
import app.error.ErrorType
import app.main.ui.common.statusbar.StatusBarView
import app.optional.Optional
import app.ui.adapter.CompositeAdapter
import app.ui.decoration.BottomDividerDecoration
import app.ui.holders.SessionDetailViewHolder as ActiveSessionDetailHolder
import app.ui.holders.ChargePointViewHolder
import app.ui.holders.DisposingItemHolder
import app.ui.holders.MapOverlayHolder as MapOverlayViewHolder
import app.ui.holders.NoMapViewHolder
import app.ui.holders.SessionChargeCardHolder
import app.ui.holders.SessionCostHolder
import app.ui.holders.SettledSessionDetailHolder
import app.ui.sections.GenericViewHolder
import app.ui.sections.HolderProvider
import app.ui.sections.ItemList
import app.ui.sections.Measurable
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxrelay2.BehaviorRelay
import com.brinobex.businessapp.R
import com.brinobex.presentation.mobile.recycler.HolderInflater
import com.brinobex.presentation.mobile.widget.v2.ListView
import com.brinobex.presentation.mobile.widget.v2.inflater
import com.brinobex.presentation.mobile.widget.v2.showEmptyView
import java.text.NumberFormat
import java.util.Currency

/**
 * Implements SessionDetailView with one list and one map. The list owns the rows, and maps only
 * receives the visibility, camera and marker calls made in showSeries.
 */
class SessionDetailViewHolder(
    private val listView: ListView,
    private val maps: StatusBarView,
    private val chargeCardItemMapper: ChargeCardItemMapper,
    private val timeFormatter: DurationFormatter,
    private val volumeFormatter: EnergyFormatter
) : SessionDetailView {

    /**
     * Holds the latest station given to showSeries. A BehaviorRelay is empty until its first
     * accept, which is why mapLocationIds checks hasValue before reading value.
     */
    private val locationRelay = BehaviorRelay.create<Session.StationInfo>()

    /**
     * Each layout id is registered with an ItemFactory whose number picks the holder type in
     * createHolder. A layout and its number must stay paired both here and in that when block.
     */
    private val adapter = CompositeAdapter()
        .apply {
            val inflater = listView.inflater()
            viewFactories.append(R.layout.item_place_holder, ItemFactory<Any>(0, inflater))
            viewFactories.append(R.layout.item_map_overlay, ItemFactory<Any>(1, inflater))
            viewFactories.append(R.layout.item_no_map, ItemFactory<Any>(2, inflater))
            viewFactories.append(R.layout.item_active_session_detail, ItemFactory<Any>(3, inflater))
            viewFactories.append(R.layout.item_settled_session_detail, ItemFactory<Any>(4, inflater))
            viewFactories.append(R.layout.item_session_cost, ItemFactory<Any>(5, inflater))
            viewFactories.append(R.layout.item_session_location, ItemFactory<Any>(6, inflater))
            viewFactories.append(R.layout.item_session_charge_card, ItemFactory<Any>(7, inflater))
        }

    /**
     * This item list is shared with the adapter. Changing it alone does not redraw anything, so
     * setElement also notifies the adapter.
     */
    private val elements: ItemList = adapter.delegate
    /**
     * These are the fixed slots for the rows. Slot 0 is the map row, which showSeries sets with a
     * literal. Every index must stay below six, the number of placeholders added in init.
     */
    private val topRowIndex = 1
    private val middleRowIndex = 2
    private val locationRowIndex = 3
    private val cardRowIndex = 4
    private val buttonRowIndex = 5
    private val res = listView.context.resources
    /**
     * These click streams are read from the holder classes themselves, not from any holder
     * instance kept here.
     */
    private val locationClicks = ChargePointViewHolder.clicks
    private val overlayClicks = SessionCostHolder.events
    /**
     * Turns map overlay clicks into the id of the current station. Clicks are dropped before any
     * station is known, or while the latest station is not KnownPublic, for example after
     * UnknownPublic or NoStation.
     */
    private val mapLocationIds = MapOverlayViewHolder.clicks
        .filter { locationRelay.hasValue() && locationRelay.value is Session.StationInfo.KnownPublic }
        .map { (locationRelay.value as Session.StationInfo.KnownPublic).id }

    init {
        // setElement only replaces slots that already exist, so all six must be present before the
        // first show call, in whatever order those calls arrive.
        elements.replaceAll(
            listOf(
                PlaceHolderItem.EMPTY, // set map UI
                PlaceHolderItem.EMPTY, // set session info UI
                PlaceHolderItem.EMPTY, // set middle row info UI
                PlaceHolderItem.EMPTY, // set location info UI
                PlaceHolderItem.EMPTY, // set card info UI
                PlaceHolderItem.EMPTY // set button UI
            )
        )

        // dividers are drawn with the theme's window background
        val context = listView.context
        val background = TypedValue()
        // With references resolved, the theme value is either a literal color in data or a
        // drawable in resourceId, and the check below tells the two apart.
        context.theme.resolveAttribute(android.R.attr.windowBackground, background, true)
        // Any type within TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT is a color and gets wrapped in
        // a ColorDrawable. Anything else is loaded as a drawable by its resource id.
        val divider = if (background.type >= TypedValue.TYPE_FIRST_COLOR_INT && background.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            ColorDrawable(background.data)
        } else {
            context.getDrawable(background.resourceId)
        }
        val decorations = arrayOf(BottomDividerDecoration(context, R.dimen.padding_8, divider))
        listView.setDecoration(decorations)
        listView.setAdapter(adapter)
    }

    /**
     * Detaches the decoration and adapter that init set up. No method here attaches them again.
     */
    override fun run2() {
        listView.setDecoration(null)
        listView.setAdapter(null)
    }

    /**
     * NoSession leaves the current screen as it is, and Session shows the list. A connectivity
     * problem replaces the list with an empty view whose text depends on the reason, always with
     * the same no-connection icon.
     */
    override fun showChart(value: SessionDetailState) {
        when (value) {
            SessionDetailState.NoSession -> return
            SessionDetailState.Session -> listView.showList()
            is SessionDetailState.ConnectivityProblem -> {
                // As an expression, this when must be exhaustive over ErrorType, so a new value
                // needs its own message here.
                val message = when (value.reason) {
                    ErrorType.NO_INTERNET -> R.string.no_connection_title
                    ErrorType.BACKEND_PROBLEM -> R.string.general_error_call_support
                    ErrorType.UNKNOWN -> R.string.general_error_please_try_again
                }
                listView.showEmptyView(message, R.drawable.ic_no_connection_new)
            }
        }
    }

    /**
     * Updates both the map row (slot 0) and the location row. The station is stored first so that
     * mapLocationIds reads it on the next overlay click.
     */
    override fun showSeries(location: Session.StationInfo) {
        locationRelay.accept(location)

        val mapsDetails = when (location) {
            is Session.StationInfo.KnownPublic -> {
                // Only a known public station gets the map. The map is shown, moved to zoom 17
                // over the station's coordinates and given a selected marker, and the row gets an
                // overlay sized by view_session_map.
                maps.setVisible(true)
                val position = LatLng(location.coordinates.latitude, location.coordinates.longitude)
                maps.moveCamera(position, 17F, true)
                val marker = LocationMarker(position, location.id.value, 1, true)
                marker.selected = true
                maps.showMarker(marker)
                MapOverlayItem(R.dimen.view_session_map)
            }
            is Session.StationInfo.UnknownPublic -> {
                // Every other case hides the map. UnknownPublic and NoStation share the
                // incomplete-info message, while Unassigned gets the csh_home_cp_message text.
                maps.setVisible(false)
                NoMapItem(res.getString(R.string.csh_no_complete_cp_info))
            }
            is Session.StationInfo.Unassigned -> {
                maps.setVisible(false)
                NoMapItem(res.getString(R.string.csh_home_cp_message))
            }
            is Session.StationInfo.NoStation -> {
                maps.setVisible(false)
                NoMapItem(res.getString(R.string.csh_no_complete_cp_info))
            }
        }

        setElement(mapsDetails, 0)

        // The location row is filled only for public stations, and a missing serial shows the
        // unknown string. Only KnownPublic passes its id, so an UnknownPublic row carries null.
        val locationDetails = when (location) {
            is Session.StationInfo.KnownPublic -> SessionLocationItem(location.address, location.serial?.value ?: res.getString(R.string.unknown), location.operator.value, location.id)
            is Session.StationInfo.UnknownPublic -> SessionLocationItem(location.address, location.serial?.value ?: res.getString(R.string.unknown), location.operator.value, null)
            is Session.StationInfo.Unassigned -> PlaceHolderItem.EMPTY
            is Session.StationInfo.NoStation -> PlaceHolderItem.EMPTY
        }

        setElement(locationDetails, locationRowIndex)
    }

    override fun showLegend(card: ChargerState) {
        // A Present card is mapped to a header and subheader and shown with its provider's logo.
        // Any other ChargerState resets the card row to a placeholder.
        val cardDetails = when(card) {
            is ChargerState.Present -> {
                val (cardHeader, cardSubHeader) = chargeCardItemMapper.map(card)
                ChargeCardSessionItem(cardHeader, cardSubHeader, logoResource(card.provider))
            }
            else -> PlaceHolderItem.EMPTY
        }

        setElement(cardDetails, cardRowIndex)
    }

    /**
     * Fills the top, middle and button rows from one record, so a change from active to settled
     * replaces all three in a single call.
     */
    override fun showAxis(details: Session.SessionRecord) {
        // An active session shows its start time and running duration. A settled one also shows
        // its end time and, when volume is not null, the formatted energy; otherwise null is
        // passed on.
        val mainInfoData = when (details) {
            is Session.SessionRecord.ActiveSession -> ActiveSessionItem(
                timeFormatter.formatDateTime(details.startedAt),
                timeFormatter.formatDuration(details.duration)
            )
            is Session.SessionRecord.SettledSession -> SettledSessionItem(
                timeFormatter.formatDateTime(details.startedAt),
                timeFormatter.formatDateTime(details.endedAt),
                timeFormatter.formatDuration(details.duration),
                details.volume?.let { volumeFormatter.formatEnergy(it) }
            )
        }

        setElement(mainInfoData, topRowIndex)

        // Only a settled session with a cost gets the cost row. Active sessions and Optional.None
        // leave a placeholder.
        val middleRowData = when (details) {
            is Session.SessionRecord.ActiveSession -> {
                PlaceHolderItem.EMPTY
            }
            is Session.SessionRecord.SettledSession -> {
                when (val costData = details.cost) {
                    is Optional.Some -> {
                        val cost = costData.value
                        // Formats with the default locale, no grouping and exactly two decimals.
                        // For example, 1234.5 becomes 1234.50 where the locale uses a dot, and 3
                        // becomes 3.00.
                        val currencyFormatter = NumberFormat
                            .getInstance()
                            .apply {
                                isGroupingUsed = false
                                minimumFractionDigits = 2
                                maximumFractionDigits = 2
                            }
                            .format(cost.amount)
                        val text = StringBuilder().apply {
                            // Currency.getInstance takes the currency code and throws
                            // IllegalArgumentException for an unknown code. The symbol, a space
                            // and the number are then joined, so a currency whose symbol is €
                            // gives € 1234.50.
                            val currency = Currency.getInstance(cost.currency.value)
                            append(currency.symbol)
                            append(' ')
                            append(currencyFormatter)
                        }
                        SessionCostItem(text.toString())
                    }
                    Optional.None -> {
                        // set no cost data
                        PlaceHolderItem.EMPTY
                    }
                }
            }
        }

        setElement(middleRowData, middleRowIndex)

        // An active session gets a MapOverlayItem sized by the raised button height in the last
        // slot. A settled session clears that slot.
        val buttonData = when (details) {
            is Session.SessionRecord.ActiveSession -> {
                MapOverlayItem(R.dimen.button_raised_primary_height)
            }
            is Session.SessionRecord.SettledSession -> {
                PlaceHolderItem.EMPTY
            }
        }

        setElement(buttonData, buttonRowIndex)
    }

    /**
     * Replaces one slot in place and notifies only that position, so the other rows keep their
     * holders. index must be one of the six slots filled in init.
     */
    fun setElement(data: Measurable, index: Int) {
        elements.items[index] = data
        adapter.notifyItemChanged(index)
    }

    /**
     * valueChanges yields station ids from map overlay clicks, rangeChanges yields the location
     * row holder's clicks, and clicks yields the cost row holder's events.
     */
    override fun valueChanges() = mapLocationIds

    override fun rangeChanges() = locationClicks

    override fun clicks() = overlayClicks

    // Creates the view holder for the layout registered under the given index.
    class ItemFactory<ITEM>(
        private val index: Int,
        private val inflater: Any
    ) : HolderProvider<Any> {
        /**
         * Picks the holder by the number given at registration. 0 uses DisposingItemHolder with
         * the placeholder layout, and 1 to 7 match the layouts appended in adapter. inflater is
         * stored as Any and cast on each call, so any other type fails with ClassCastException.
         */
        override fun createHolder(): GenericViewHolder<out Any> {
            return when(index){
                0 -> DisposingItemHolder(inflater as HolderInflater, R.layout.item_place_holder)
                1 -> MapOverlayViewHolder(inflater as HolderInflater)
                2 -> NoMapViewHolder(inflater as HolderInflater)
                3 -> ActiveSessionDetailHolder(inflater as HolderInflater)
                4 -> SettledSessionDetailHolder(inflater as HolderInflater)
                5 -> SessionCostHolder(inflater as HolderInflater)
                6 -> ChargePointViewHolder(inflater as HolderInflater)
                7 -> SessionChargeCardHolder(inflater as HolderInflater)
                else -> throw NullPointerException()

            }
        }
    }
}
