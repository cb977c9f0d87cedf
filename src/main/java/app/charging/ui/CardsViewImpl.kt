/*
 * Renders a charge-token state into a RecyclerView. Each call to showStatus maps the given state
 * to a fresh list of rows and swaps them into one shared adapter: a Loaded state gives one row per
 * token, and every other state gives a single placeholder row. User actions are exposed as streams
 * taken from static members of the item and holder types, plus the clicks of the one reused error
 * row. run2 clears the subscriptions that token rows add to the shared disposable and detaches the
 * adapter.
 */
package app.charging.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.charging.items.ChargeTokenItem
import app.charging.items.EmptyChargeTokenItem
import app.charging.items.FailedStateVm
import app.charging.items.LoadingStateItem
import app.charging.items.NoBleConnectionItem
import app.common.state.ChargeToken
import app.home.chargepoint.viewmodel.ChargeTokensViewModel.ChargeTokensState
import app.presentation.DashboardView
import app.ui.binding.RecyclerToolbarBinding
import app.ui.decoration.ItemPaddingDecoration
import app.ui.adapter.TokenAdapter
import app.ui.sections.RecyclerItem
import com.brinobex.businessapp.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlin.Unit

class CardsViewImpl(private val binding: RecyclerToolbarBinding) : DashboardView {

    /**
     * Handed to every ChargeTokenItem so that all of their subscriptions can be cleared together
     * in run2.
     */
    private val disposables = CompositeDisposable()
    private val adapter = TokenAdapter()
    private val context: Context = binding.root.context

    /**
     * Built once so that refreshClicks streams the same instance that a Failed state adds to the
     * list.
     */
    private val errorItem = FailedStateVm(context.getString(R.string.hc_error_loading_tokens))

    override fun showStatus(viewCardsState: ChargeTokensState) {
        // A new layout manager is set on every call, replacing the previous one.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val items = ArrayList<RecyclerItem>()
        when (viewCardsState) {
            is ChargeTokensState.Status2.Loading -> {
                items.add(LoadingStateItem(context.getString(R.string.hc_loading_cards)))
            }
            is ChargeTokensState.Status2.Loaded -> {
                // A Loaded state with an empty token list adds no rows, so the list shows nothing
                // rather than the empty-state row.
                viewCardsState.tokens.forEach { items.add(ChargeTokenItem(it, disposables)) }
            }
            is ChargeTokensState.Status2.Empty -> {
                items.add(EmptyChargeTokenItem())
            }
            is ChargeTokensState.Status2.Failed -> {
                items.add(errorItem)
            }
            is ChargeTokensState.LoaderState.Dismiss -> {
                items.add(
                    LoadingStateItem(context.getString(R.string.hc_trying_ble_connection_page)))
            }
            is ChargeTokensState.LoaderState.Confirm -> {
                items.add(NoBleConnectionItem())
            }
        }
        // The padding decoration is added only on the first call, so repeated calls keep one.
        if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(ItemPaddingDecoration())
        // The whole list is replaced and notifyDataSetChanged is used, because no difference from
        // the previous rows is computed.
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
        // Reassigned on each call, so a showStatus after run2 attaches the adapter again.
        binding.recyclerView.adapter = adapter
    }

    override fun getContext(): Context = context

    override fun run2() {
        // clear, unlike dispose, leaves the CompositeDisposable usable for the token rows of later
        // calls.
        disposables.clear()
        binding.recyclerView.adapter = null
    }

    /**
     * Static stream, so it is shared by every instance of this view rather than bound to this
     * list.
     */
    override fun reloadClicks(): Observable<Unit> = EmptyChargeTokenItem.ViewHolder.clicks

    override fun refreshClicks(): Observable<Unit> = errorItem.clicks

    override fun showRecords(): Observable<ChargeToken> {
        return ChargeTokenItem.ChargeTokenViewHolder.tokenSelectionStream
    }

    override fun filterChanges(): Observable<ChargeTokenItem.ChargeTokenViewHolder.MenuItem> {
        return ChargeTokenItem.ChargeTokenViewHolder.menuClickStream
    }

}
