/*
 * Drives a card's RecyclerView that shows one charge point: either a single not-activated row, or
 * a status row, model and serial labels, an optional charge-token label and a start/stop button.
 * Callers push state in through showRecord, showDetail and selectRecord. Each keeps a local items
 * list and, whenever rows are added or removed, copies that list wholesale into the adapter and
 * calls notifyDataSetChanged. Row objects are created once and reused, so state changes mutate
 * them in place rather than replacing them. Clicks flow back out as Observables taken from those
 * row objects, and selectionEvents pairs the button's clicks with the last preference given to
 * selectRecord.
 */
package app.charging.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.presentation.CardView3 as CardView
import app.charging.items.ChargePointNotActivatedItem
import app.charging.items.ChargePointStatusItem
import app.charging.items.InfoLabelItem
import app.charging.items.StartStopSessionItem
import app.home.chargepoint.viewmodel.ChargePointViewModel
import app.home.chargepoint.viewmodel.ChargePointViewModel.AccessPreferenceState
import app.load.response.StrictFlags
import app.ext.common.logger as defaultLogger
import app.ui.adapter.ChargePointStatusAdapter
import app.ui.binding.BaseHomeBinding as CardListBinding
import app.ui.decoration.ItemPaddingDecoration
import app.ui.sections.RecyclerItem
import com.brinobex.businessapp.R
import com.brinobex.dev.ILogger
import com.brinobex.ui_components.views.HcPrimaryButtonView
import io.reactivex.Observable

/**
 * Silences Android lint's CheckResult check for the whole class. The row fields below call
 * getContext() while being built, which works because the binding constructor property is set
 * before any body property initializer runs.
 */
@SuppressLint("CheckResult")
class MyChargePointViewImpl(private val binding: CardListBinding) : CardView {

    /**
     * Read once at construction, so changing StrictFlags.enabled later does not switch the click
     * logging in selectionEvents on or off for this instance.
     */
    val debug = StrictFlags.enabled
    val logger: ILogger = defaultLogger
    val tag: String = "HcMyChargePointViewImpl"

    /**
     * Reused status row: each ChargingAction state calls updateStatus on this same object, and
     * showRecord detects the charging layout by checking whether the first item is a
     * ChargePointStatusItem.
     */
    private val statusItem = ChargePointStatusItem()

    /**
     * The only row shown in IdleState. Its clicks are what expandClicks exposes.
     */
    private val sessionItem = ChargePointNotActivatedItem()
    /**
     * The label passed here is replaced in init by a different string resource.
     */
    private val modelItem = InfoLabelItem(
        getResourceString(R.string.hc_model),
        getContext().getDrawable(R.drawable.ic_model)!!, false
    )
    private val serialItem = InfoLabelItem(
        getResourceString(R.string.hc_serial_number),
        getContext().getDrawable(R.drawable.ic_serial_number)!!, false
    )
    /**
     * Inserted and removed only by selectRecord. Its label is the selected token's name.
     */
    private val tokenItem = InfoLabelItem(
        getResourceString(R.string.hc_charge_token),
        getContext().getDrawable(R.drawable.ic_charge_token_selected)!!, true
    )
    /**
     * The start/stop button row. Each ChargingAction state sets its title and ButtonState, and its
     * clicks feed selectionEvents.
     */
    private val actionButton = StartStopSessionItem()


    private val adapter = ChargePointStatusAdapter()

    /**
     * Working copy of the rows. The adapter gets its own copy of this list after every structural
     * change, so the two must be synced through the clear/addAll/notify sequence each time.
     */
    private val items = mutableListOf<RecyclerItem>()

    /**
     * Null until selectRecord is first called. Until then selectionEvents drops every button
     * click.
     */
    private var accessPreference: ChargePointViewModel.AccessPreferenceState? = null

    /**
     * At this point items is still empty, so the adapter starts with no rows until showRecord
     * runs.
     */
    init {
        modelItem.label = getResourceString(R.string.hc_charge_point_model)
        modelItem.notifyPropertyChanged(73)
        // The adapter is set last, after the layout manager and the padding decoration are already
        // attached to the list.
        binding.list.layoutManager = LinearLayoutManager(getContext())
        val padding = ItemPaddingDecoration()
        binding.list.addItemDecoration(padding)
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
        binding.list.adapter = adapter

    }


    override fun expandClicks(): Observable<Unit> {
        return sessionItem.clickEvents
    }

    /**
     * Comes from the InfoLabelItem ViewHolder type rather than from one item, so it is not tied to
     * the model, serial or token row specifically.
     */
    override fun refreshClicks(): Observable<Unit> {
        return InfoLabelItem.ViewHolder.clickStream
    }

    override fun longClicks(): Observable<Unit> {
        return statusItem.clickEvents
    }

    /**
     * The preference is read when each click arrives, not at subscription, so a later selectRecord
     * call changes what the following clicks emit. Clicks before any selectRecord are logged when
     * debug is set and then filtered out.
     */
    override fun selectionEvents(): Observable<ChargePointViewModel.AccessPreferenceState> {
        return actionButton.clickEvents.doOnNext {
            if (debug) {
                logger.d(tag, "onStartStopClicks, $accessPreference")
            }
        }.filter { accessPreference != null }
            .map { accessPreference!! }
    }

    override fun showRecord(chargePointStatusViewModel: ChargePointViewModel.ViewState) {



        // True only for StartActionStarted and StartActionIdle. These are also the two states
        // below that pass isHeaderVisible = true.
        val showSvgLogo = (chargePointStatusViewModel is ChargePointViewModel.ViewState.ChargingAction.StartActionBase.StartActionStarted)
                || (chargePointStatusViewModel is ChargePointViewModel.ViewState.ChargingAction.StartActionBase.StartActionIdle)

        binding.imgHome.visibility = if (showSvgLogo) View.GONE else View.VISIBLE
        binding.imgHomeCharging.visibility = if (showSvgLogo) View.VISIBLE else View.GONE

        when (chargePointStatusViewModel) {
            // Replaces whatever rows were shown, including the serial and token labels, with the
            // single not-activated row.
            ChargePointViewModel.ViewState.IdleState -> {
                items.clear()
                items.add(0, sessionItem)
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
            }
            is ChargePointViewModel.ViewState.ChargingAction -> {
                // Rebuilds only when coming from the idle layout or an empty list. Once the status
                // row is first, later ChargingAction states only update rows in place. The rebuilt
                // list is status, model, serial and button, with no token row until selectRecord
                // inserts it again.
                if (items.firstOrNull() !is ChargePointStatusItem) {
                    items.clear()
                    items.add(statusItem)
                    items.add(modelItem)
                    items.add(serialItem)
                    items.add(actionButton)

                    actionButton.setTitleAndState(
                        getResourceString(R.string.hc_start_charging),    HcPrimaryButtonView.ButtonState.DisabledState
                    )

                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                }
                // A state not matched below leaves the status row unchanged and keeps the disabled
                // start button set by the rebuild.
                when (chargePointStatusViewModel) {

                    // The only state that enables the start button. StartActionIdle,
                    // StartActionStarted, OtherActionBA and OtherActionBB show an activated stop
                    // button, and every other matched state shows a disabled start button.
                    ChargePointViewModel.ViewState.ChargingAction.ChargingActionNone -> {

                        statusItem.updateStatus(
                            getResourceString(R.string.hc_charging_status_available),
                            R.drawable.ic_charge_status_gray,
                            getResourceString(R.string.hc_charging_status_available_message)
                        )

                        actionButton.setTitleAndState(
                            getResourceString(R.string.hc_start_charging),
                            HcPrimaryButtonView.ButtonState.EnabledState)
                    }

                    // This, StoppedFailedAction and OtherActionC are the states that hide the
                    // status row's action buttons.
                    ChargePointViewModel.ViewState.ChargingAction.ChargingActionStopped.StoppedAction -> {
                        statusItem.updateStatus(
                            getResourceString(R.string.hc_connection_status),
                            R.drawable.ic_charge_status_blue,
                            getResourceString(R.string.hc_connection_status_message),
                            isActionButtonsVisible = false
                        )

                        actionButton.setTitleAndState(
                            getResourceString(R.string.hc_start_charging),
                            HcPrimaryButtonView.ButtonState.DisabledState)
                    }

                    ChargePointViewModel.ViewState.ChargingAction.ChargingActionStopped.StoppedFailedAction -> {
                        statusItem.updateStatus(
                            getResourceString(R.string.hc_no_connection_status),
                            R.drawable.ic_charge_status_red,
                            getResourceString(R.string.hc_no_connection_status_message),
                            isActionButtonsVisible = false
                        )
                        actionButton.setTitleAndState(
                            getResourceString(R.string.hc_start_charging),
                            HcPrimaryButtonView.ButtonState.DisabledState)
                    }

                    ChargePointViewModel.ViewState.ChargingAction.StartActionBase.StartActionIdle -> {
                        statusItem.updateStatus(
                            getResourceString(R.string.hc_starting_status),
                            R.drawable.ic_charge_status_blue,
                            getResourceString(R.string.hc_starting_status_message),
                            isHeaderVisible = true
                        )

                        actionButton.setTitleAndState(
                            getResourceString(R.string.hc_stop_charging),
                            HcPrimaryButtonView.ButtonState.ActivatedState)
                    }

                    ChargePointViewModel.ViewState.ChargingAction.StartActionBase.StartActionStarted -> {
                        statusItem.updateStatus(
                            getResourceString(R.string.hc_charging_status),
                            R.drawable.ic_charge_status_blue,
                            getResourceString(R.string.hc_charging_status_message),
                            isHeaderVisible = true
                        )
                        actionButton.setTitleAndState(
                            getResourceString(R.string.hc_stop_charging),
                            HcPrimaryButtonView.ButtonState.ActivatedState)
                    }

                    ChargePointViewModel.ViewState.ChargingAction.StartActionBase.StopActionStarting -> {

                        statusItem.updateStatus(
                            getResourceString(R.string.hc_stopping_status),
                            R.drawable.ic_charge_status_green,
                            getResourceString(R.string.hc_stopping_status_message)
                        )
                        actionButton.setTitleAndState(
                            getResourceString(R.string.hc_start_charging),
                            HcPrimaryButtonView.ButtonState.DisabledState)
                    }

                    ChargePointViewModel.ViewState.ChargingAction.ChargingActionOther.OtherActionC -> {
                        statusItem.updateStatus(
                            getResourceString(R.string.hc_unavailable_status),
                            R.drawable.ic_charge_status_red, getResourceString(R.string.hc_unavailable_status_message),
                            isActionButtonsVisible = false
                        )
                        actionButton.setTitleAndState(
                            getResourceString(R.string.hc_start_charging),
                            HcPrimaryButtonView.ButtonState.DisabledState)
                    }

                    ChargePointViewModel.ViewState.ChargingAction.ChargingActionOther.OtherActionB.OtherActionBA -> {
                        statusItem.updateStatus(
                            getResourceString(R.string.hc_suspend_power_status),
                            R.drawable.ic_charge_status_dark_red, getResourceString(R.string.hc_suspend_status_message)
                        )
                        actionButton.setTitleAndState(
                            getResourceString(R.string.hc_stop_charging),
                            HcPrimaryButtonView.ButtonState.ActivatedState)
                    }

                    ChargePointViewModel.ViewState.ChargingAction.ChargingActionOther.OtherActionB.OtherActionBB -> {
                        statusItem.updateStatus(
                            getResourceString(R.string.hc_suspend_status),
                            R.drawable.ic_charge_status_dark_red, getResourceString(R.string.hc_suspend_status_message)
                        )
                        actionButton.setTitleAndState(
                            getResourceString(R.string.hc_stop_charging),
                            HcPrimaryButtonView.ButtonState.ActivatedState)
                    }

                    ChargePointViewModel.ViewState.ChargingAction.ChargingActionOther.OtherActionA -> {
                        statusItem.updateStatus(
                            getResourceString(R.string.hc_somethig_wrong_status),
                            R.drawable.ic_charge_status_red, getResourceString(R.string.hc_somethig_wrong_status_message)
                        )
                        actionButton.setTitleAndState(
                            getResourceString(R.string.hc_start_charging),
                            HcPrimaryButtonView.ButtonState.DisabledState)
                    }

                }
            }
        }
    }

    /**
     * Only detaches the adapter. The rows, the items list and the adapter object are kept, so
     * later updates still reach that adapter while the list shows nothing until an adapter is
     * attached again.
     */
    override fun run2() {
        binding.list.adapter = null
    }

    override fun showDetail(chargePointSerialViewModel: ChargePointViewModel.SerialState) {

        when (chargePointSerialViewModel) {
            is ChargePointViewModel.SerialState.Present -> {
                // Inserts after the model row when it is present, otherwise at the button's index,
                // which puts the row just above the button. For example, [status, model, button]
                // becomes [status, model, serial, button] at index 2.
                if (!items.contains(serialItem)) {
                    items.add(
                        if (items.contains(modelItem)) items.indexOf(modelItem) + 1 else items.indexOf(
                            actionButton
                        ), serialItem
                    )
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                }
                // Runs on every Present state, so the label follows the latest serial even when
                // the row was already shown.
                serialItem.setLabel(chargePointSerialViewModel.serial.value)
            }
            ChargePointViewModel.SerialState.SerialAbsent -> {
                if (items.contains(serialItem)) {
                    items.remove(serialItem)
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The state is stored before any row change, so selectionEvents sees the new preference
     * whichever branch runs.
     */
    override fun selectRecord(chargePointAccessPreferenceHomeViewModel: ChargePointViewModel.AccessPreferenceState) {

        accessPreference = chargePointAccessPreferenceHomeViewModel

        when (chargePointAccessPreferenceHomeViewModel) {

            AccessPreferenceState.NoAccessPreference, AccessPreferenceState.AccessPreferenceSelected.AccessPreferenceNone -> {
                if (items.contains(tokenItem)) {
                    items.remove(tokenItem)
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                }
            }
            is AccessPreferenceState.AccessPreferenceSelected.Selected -> {
                // Placed after the serial row when shown, otherwise at the button's index. For
                // example, [status, model, serial, button] gets the token at index 3, giving
                // [status, model, serial, token, button].
                if (!items.contains(tokenItem)) {
                    items.add(
                        if (items.contains(serialItem)) items.indexOf(serialItem) + 1 else items.indexOf(
                            actionButton
                        ), tokenItem
                    )
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                }
                tokenItem.setLabel(chargePointAccessPreferenceHomeViewModel.selectedToken.tokenName.value)
            }
        }
    }

    /**
     * Every resource lookup in this class goes through the root view's context.
     */
    override fun getContext(): Context {
        return binding.root.context
    }

    private fun getResourceString(@StringRes id: Int): String {
        return getContext().resources.getString(id)
    }

    /** The status row's update with the view's names for its flags: the highlighted header and the divider row of actions. */
    private fun ChargePointStatusItem.updateStatus(titleStatus: String, iconResId: Int, subtitle: String? = null,
            isHeaderVisible: Boolean = false, isActionButtonsVisible: Boolean = true) =
        ChargePointStatusItem.updateStatus(this, titleStatus, iconResId, subtitle, isHeaderVisible, isActionButtonsVisible, 0)
}
