/*
 * Builds the access-type filter of the session history: one checkbox for auto charge, an
 * all-tokens checkbox and one checkbox per token name, shown in a nested list inside a collapsible
 * container. Each bind rebuilds these checkboxes from the filterAutoCharge and filterByToken the
 * item holds and subscribes action objects to their change streams. The subscriptions go into
 * unSubscribeOnDestroyView, so they live until that composite is cleared, not until the holder is
 * rebound. The two relays are exposed read-only as Observables for subscribers.
 */
package app.charging.items

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import app.ext.common.setUpCollapseAnimation
import app.ui.adapter.CheckBoxAdapter
import app.ui.binding.SessionListBinding
import app.ui.decoration.ItemPaddingDecoration
import app.ui.sections.ItemViewHolder
import app.ui.sections.ItemViewHolderFactory
import app.ui.sections.RecyclerItem
import app.ui.sessionhistory.AutoCharge
import app.ui.sessionhistory.ByToken
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class SessionTypeFilterItem(
    val unSubscribeOnDestroyView: CompositeDisposable,
    val filterAutoCharge: AutoCharge,
    val filterByToken: ByToken
) : BaseObservable(), RecyclerItem {

    val tokenFilterRelay = PublishRelay.create<ByToken>()
    val tokenFilterClicks: Observable<ByToken> = tokenFilterRelay
    val autoChargeFilterRelay = PublishRelay.create<AutoCharge>()
    val autoChargeFilterClicks: Observable<AutoCharge> = autoChargeFilterRelay

    override fun getViewType() = R.layout.item_hc_session_history_filter_type_of_acsess

    override fun isDraggable() = false

    override fun getTopMargin() = R.dimen.padding_16

    override fun getBottomMargin() = R.dimen.padding_16

    class Factory : ItemViewHolderFactory<SessionTypeFilterItem> {

        override fun createViewHolder(androidView: View): ItemViewHolder<SessionTypeFilterItem> {
            return ViewHolder(androidView)
        }
    }

    class ViewHolder(androidView: View) : ItemViewHolder<SessionTypeFilterItem>(androidView) {

        val binding: SessionListBinding = DataBindingUtil.bind<SessionListBinding>(androidView)!!
        private val adapter = CheckBoxAdapter()

        override fun bind(item: SessionTypeFilterItem) {
            val context = binding.root.context

            // Collapse setup and layout manager are redone on every bind, while the count check
            // keeps a rebound holder at one padding decoration.
            binding.container.setUpCollapseAnimation(binding.accessList, ArrowImageAction(this))
            binding.accessList.layoutManager = LinearLayoutManager(context)
            if (binding.accessList.itemDecorationCount == 0) binding.accessList.addItemDecoration(ItemPaddingDecoration())

            val items = arrayListOf<RecyclerItem>()
            val tokenList = arrayListOf<CheckBoxTextItem>()

            val autoChargeFilterButton = CheckBoxTextItem(
                R.dimen.padding_16,
                context.getString(R.string.hc_session_history_filter_access_type_plug_and_charge),
                item.filterAutoCharge.isActive, true, 0
            )
            autoChargeFilterButton.changes
                .subscribeBy(onNext = StateUpdateAction(item))
                .addTo(item.unSubscribeOnDestroyView)

            // True when no token name is selected, including an empty list; it is passed to the
            // all-tokens box with the token filter's isActive flag.
            val isNothingSelected = item.filterByToken.tokenNames.count { it.isSelected } == 0

            val noTokenFilterButton = CheckBoxTextItem2(
                context.getString(R.string.hc_session_history_filter_access_type_charge_token_all),
                item.filterByToken.isActive,
                isNothingSelected
            )

            noTokenFilterButton.changes
                .subscribeBy(onNext = BulkToggleAction(tokenList, item, noTokenFilterButton))
                .addTo(item.unSubscribeOnDestroyView)

            items.add(autoChargeFilterButton)
            items.add(noTokenFilterButton)

            // A token box starts checked when all-tokens is checked or the token is selected, and
            // its fourth argument is false whenever all-tokens is checked; for example, all-tokens
            // unchecked and token selected gives true, true. tokenList is shared with each token's
            // action and the bulk action.
            item.filterByToken.tokenNames.forEach {
                val token = CheckBoxTextItem(
                    0, it.tokenName,
                    noTokenFilterButton.checked || it.isSelected,
                    !noTokenFilterButton.checked, 1
                )
                token.changes
                    .subscribeBy(onNext = CheckedPairAction(noTokenFilterButton, tokenList, item), onError = ErrorLogAction.INSTANCE)
                    .addTo(item.unSubscribeOnDestroyView)
                tokenList.add(token)
            }
            items.addAll(tokenList)

            // The adapter belongs to the holder and is reused, so its old items are cleared before
            // the new list is added and the whole list is redrawn.
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
            binding.accessList.adapter = adapter
        }
    }
}
