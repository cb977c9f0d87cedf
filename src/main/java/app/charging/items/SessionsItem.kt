/*
 * Shows one date heading with that date's sessions in a nested list. Each bind turns the session
 * list into session rows separated by divider rows and loads them into the holder's own adapter.
 */
package app.charging.items

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.state.Session
import app.ui.adapter.SessionSubItemAdapter
import app.ui.binding.ListBinding3
import app.ui.decoration.ItemPaddingDecoration
import app.ui.sections.ItemViewHolder
import app.ui.sections.ItemViewHolderFactory
import app.ui.sections.RecyclerItem
import com.brinobex.businessapp.R

/**
 * dateFormatted and session are mutable, but the view reads them only when bind runs.
 */
class SessionsItem(var dateFormatted: String, var session: List<Session>) : BaseObservable(), RecyclerItem {

    override fun getViewType() = R.layout.item_hc_sessions_item

    override fun isDraggable() = false

    override fun getTopMargin() = R.dimen.padding_16

    override fun getBottomMargin() = R.dimen.padding_16

    class Factory : ItemViewHolderFactory<SessionsItem> {

        override fun createViewHolder(androidView: View): ItemViewHolder<SessionsItem> {
            return ViewHolder(androidView)
        }
    }

    class ViewHolder(androidView: View) : ItemViewHolder<SessionsItem>(androidView) {

        private val binding: ListBinding3 = DataBindingUtil.bind<ListBinding3>(androidView)!!
        private val sessionAdapter = SessionSubItemAdapter()

        override fun bind(item: SessionsItem) {
            binding.title.text = item.dateFormatted
            val context = binding.root.context
            // A new layout manager is set on every bind; the padding decoration is added only once
            // per holder.
            binding.list.layoutManager = LinearLayoutManager(context)
            if (binding.list.itemDecorationCount == 0) binding.list.addItemDecoration(ItemPaddingDecoration())

            val items = arrayListOf<RecyclerItem>()
            // A divider follows every session except the last, so n sessions give 2n-1 rows; three
            // sessions give session, line, session, line, session. An empty list gives no rows.
            item.session.forEachIndexed { index, session ->
                items.add(HomeChargeSessionItem(session))
                if (index != item.session.size - 1) items.add(HcLineMenuItem())
            }
            // The adapter is reused across binds of this holder, so its items are cleared first
            // and the full list is refreshed.
            sessionAdapter.items.clear()
            sessionAdapter.items.addAll(items)
            sessionAdapter.notifyDataSetChanged()
            binding.list.adapter = sessionAdapter
        }
    }
}
