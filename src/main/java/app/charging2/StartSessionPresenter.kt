/*
 * Builds a two-section list where the user picks one connector and one charge card, and enables
 * the list only once both are chosen. attach starts the refresh, loads the location for the
 * preselected EVSE id and the charge card stream, maps each to radio items, and fills the adapter
 * with numbered headers and items from the first combined result. Items already checked are then
 * applied through the same selection methods that taps use. The two maps pair each Evse or card
 * with its radio item so a selected item can be resolved back to its key. stop releases the
 * adapter, decorations and all subscriptions, so each attach needs a matching stop.
 */
package app.charging2

import android.content.res.Resources
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.collection.SimpleArrayMap
import androidx.recyclerview.widget.RecyclerView
import app.account.DeliveryOptions
import app.account.ReportSubmitter
import app.charging.ChargeNotifier
import app.charging.events.EventTracker
import app.charging.items.RadioButtonItem
import app.charging.session.ChargerState
import app.charging.session.Evse
import app.charging.session.ChargePointState
import app.charging.session.ItemsOptional
import app.charging.session.Result
import app.charging.tariff.ChargeCardItemMapper
import app.chargecard.LanleViaSource
import app.error2.ErrorHandlingTransformers
import app.ext.common.moveToUiThread
import app.ext.common.moveToUiThreadSingle
import app.ext.common.subscribeInBackgroundSingle
import app.load.response.StrictFlags
import app.mvp.lifecycle.DisposableLifecycle
import app.mvp.lifecycle.RoutedLifecycle
import app.presentation.ListScreenView
import app.scheduler.SchedulerPair
import app.business.items.NumberedHeaderItem
import app.time.duration.EvseId
import app.ui.adapter.HeaderAdapter
import app.ui.decoration.ItemPaddingDecoration
import app.ui.decoration.ListDividerDecoration
import com.brinobex.businessapp.R
import com.brinobex.dev.ILogger
import com.brinobex.presentation.mobile.widget.ListLayout
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Presenter to select charger and token
 */
class StartSessionPresenter(
        @JvmField internal val analytics: EventTracker,
        @JvmField internal val connectivityErrorTransformer: ErrorHandlingTransformers,
        @JvmField internal val schedulers: SchedulerPair,
        private val getLocationByEvseId: DeliveryOptions,
        @JvmField internal val startSession: ReportSubmitter,
        private val getLanleVia: LanleViaSource,
        @JvmField internal val preSelected: EvseId,
        @JvmField internal val chargeCardItemMapper: ChargeCardItemMapper
) : DisposableLifecycle(), RoutedLifecycle<ListScreenView, ChargeNotifier> {

    /**
     * Kept so stop can detach the adapter and decorations; null while no view is attached.
     */
    private var layout: ListLayout? = null

    @JvmField internal val debug = StrictFlags.enabled

    /**
     * Selection finds an item by comparing map values and takes the key at the same index, so an
     * item shown without a map entry can never become the selection.
     */
    @JvmField internal val evseMap = SimpleArrayMap<Evse, RadioButtonItem>()
    @JvmField internal val chargeCardMap = SimpleArrayMap<ChargerState.Present, RadioButtonItem>()

    @JvmField internal val logger: ILogger = app.ext.common.logger
    @JvmField internal val tag = "StartSessionPresenter"

    /**
     * Both start null and are not reset in stop, so a later attach starts from the previous picks.
     */
    @JvmField internal var selectedEvse: Evse? = null
    @JvmField internal var selectedChargeCard: ChargerState.Present? = null

    /**
     * Clearing stopDisposables cancels the load, the error-prompt and scroll-event subscriptions
     * made in attach.
     */
    override fun stop() {
        layout?.setDecoration(null)
        layout?.setAdapter(null)
        layout = null
        stopDisposables.clear()
    }

    override fun attach(view: ListScreenView, router: ChargeNotifier) {
        val context = view.context
        val layout = view.listLayout
        this.layout = layout
        layout.setDecoration(arrayOf<RecyclerView.ItemDecoration>(
                ListDividerDecoration(context, 1),
                ItemPaddingDecoration()))
        val adapter = HeaderAdapter()
        layout.setAdapter(adapter)
        // The refresh indicator stays until the combined load succeeds or fails, and both paths
        // hide it.
        layout.showRefresh()

        val evse = getLocationByEvseId.fetchSingle(preSelected)
                .map<List<RadioButtonItem>>(EvseItemsMapper<ChargePointState, List<RadioButtonItem>>(this, view))
                .toObservable()

        val lanleVia: Observable<List<RadioButtonItem>> = getLanleVia.stream()
                .map<List<RadioButtonItem>>(ChargeTokenMapper2<ItemsOptional, List<RadioButtonItem>>(this, view))

        // combineLatest needs one value from each source, and firstOrError keeps only the first
        // pair, so later charge card emissions are ignored. An error from either source, or
        // completion before both emit, goes to onError and shows the empty view.
        Observable.combineLatest(
                evse,
                lanleVia,
                ListPairZipper)
                .firstOrError()
                .moveToUiThreadSingle(schedulers)
                .subscribeInBackgroundSingle(schedulers)
                .subscribeBy(onError = {
                    layout.hideRefresh()
                    view.showEmpty()
                }, onSuccess = {
                    val (evse, cards) = it
                    layout.hideRefresh()
                    if (evse.isNotEmpty() && cards.isNotEmpty()) {
                        // The adapter is rebuilt from scratch in order: header 1, connectors,
                        // header 2, cards; with 2 connectors and 3 cards that gives 7 rows, with
                        // header 2 at index 3.
                        val resources = view.context.resources
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                        adapter.items.add(makeHeader(resources, R.dimen.padding_8, 1, R.string.connector))
                        adapter.notifyDataSetChanged()
                        adapter.items.addAll(evse)
                        adapter.notifyDataSetChanged()
                        adapter.items.add(makeHeader(resources, R.dimen.padding_16, 2, R.string.select_charge_card))
                        adapter.notifyDataSetChanged()
                        adapter.items.addAll(cards)
                        adapter.notifyDataSetChanged()
                        // Pre-checked items go through the selection methods so selectedEvse and
                        // selectedChargeCard match what is shown.
                        for (item in evse) {
                            if (item.checked) {
                                selectEvse(view, item)
                            }
                        }
                        for (item in cards) {
                            if (item.checked) {
                                selectChargeCard(view, item)
                            }
                        }
                    } else {
                        // If either list is empty, nothing is listed; an error prompt is shown and
                        // each emission from it switches to the empty view.
                        view.observeChoice(R.string.error_generic_message)
                                .subscribeBy(onNext = {
                                    view.showEmpty()
                                })
                                .addTo(stopDisposables)
                    }
                })
                .addTo(stopDisposables)

        // Each scroll event is mapped to a StartSessionState, but the value is not read; it only
        // triggers a fresh check of the enabled state.
        view.scrollEvents()
                .flatMapSingle<StartSessionState>(StartSessionMapper<Any, io.reactivex.Single<StartSessionState>>(this, view))
                .moveToUiThread(schedulers)
                .subscribeBy(onNext = {
                    updateStartButton(view)
                })
                .addTo(stopDisposables)
        // Sets the initial enabled state from whatever selections are already held.
        updateStartButton(view)
    }

    /**
     * The title gets a trailing colon, e.g. the connector string followed by ':'.
     */
    private fun makeHeader(resources: Resources, @DimenRes paddingRes: Int, number: Int, @StringRes titleRes: Int): NumberedHeaderItem {
        return NumberedHeaderItem(paddingRes, number, "${resources.getString(titleRes)}:")
    }

    /**
     * Radio behaviour over chargeCardMap: the entry equal to item becomes selectedChargeCard and
     * is checked, every other entry is unchecked. With three cards and the second tapped, indexes
     * 0 and 2 are unchecked and index 1 is checked. An empty map gives the range 0..-1, so nothing
     * runs.
     */
    private fun selectChargeCard(view: ListScreenView, item: RadioButtonItem) {
        (0..chargeCardMap.size() - 1).forEach {
            val token = chargeCardMap.valueAt(it)
            if (token == item) {
                selectedChargeCard = chargeCardMap.keyAt(it)
                updateStartButton(view)
                token.setChecked(true)
            } else {
                token.setChecked(false)
            }
        }
    }

    /**
     * Same logic over evseMap; an item not in the map unchecks every connector and leaves
     * selectedEvse at its previous value.
     */
    private fun selectEvse(view: ListScreenView, item: RadioButtonItem) {
        (0..evseMap.size() - 1).forEach {
            val evse = evseMap.valueAt(it)
            if (evse == item) {
                selectedEvse = evseMap.keyAt(it)
                updateStartButton(view)
                evse.setChecked(true)
            } else {
                evse.setChecked(false)
            }
        }
    }

    /**
     * True only when both picks exist; a connector without a card gives false.
     */
    private fun updateStartButton(view: ListScreenView) {
        view.setListEnabled(selectedEvse != null && selectedChargeCard != null)
    }

    /**
     * Wrappers that let code outside the class reach the private selection methods through a given
     * presenter instance.
     */
    companion object {
        /** Called by the row handlers to apply a tapped connector. */
        @JvmStatic
        fun selectEvse(presenter: StartSessionPresenter, view: ListScreenView, item: RadioButtonItem) =
                presenter.selectEvse(view, item)

        /** Called by the row handlers to apply a tapped charge card. */
        @JvmStatic
        fun selectChargeCard(presenter: StartSessionPresenter, view: ListScreenView, item: RadioButtonItem) =
                presenter.selectChargeCard(view, item)
    }

    /**
     * Produced for each scroll event by StartSessionMapper; the subscriber in attach does not
     * check which variant arrives.
     */
    sealed class StartSessionState {

        /**
         * Wraps the result returned by the start-session request.
         */
        data class Response(val result: Result<ReportSubmitter.ReportResult>) : StartSessionState()

        object InProgress : StartSessionState()

        object Idle : StartSessionState()
    }
}
