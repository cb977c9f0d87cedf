package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ConnectorsBinding
import app.charging.items.ConnectorListVm
import app.ui.sections.ItemViewHolder
import app.ui.sections.ItemViewHolderFactory
import app.ui.adapter.ChargePointAdapter
import app.ui.decoration.SpacingDecoration
import com.brinobex.businessapp.R

class ConnectorListViewHolder(androidView: View) :
    ItemViewHolder<ConnectorListVm>(androidView) {

    private var adapter: ChargePointAdapter? = null
    /**
     * Binds the inflated row, or takes its binding when it is bound already; the !! throws on a
     * view whose layout has no binding.
     */
    private val binding = DataBindingUtil.bind<ConnectorsBinding>(androidView)!!

    override fun bind(item: ConnectorListVm) {
        val view = binding.root
        val rv = binding.connectors

        // Runs on every bind, so a rebound holder gets a new layout manager each time; the spacing
        // decoration is added only once.
        rv.layoutManager = GridLayoutManager(view.context, 3)
        val padding = view.resources.getDimension(R.dimen.padding_8)
        if (rv.itemDecorationCount == 0) rv.addItemDecoration(SpacingDecoration(padding))

        // Each bind builds a fresh adapter instead of updating the previous one.
        val connectors = item.connectors.toTypedArray()

        val connectorsAdapter = ChargePointAdapter()
        adapter = connectorsAdapter
        connectorsAdapter.addAll(connectors)

        rv.adapter = adapter

    }

    class Factory : ItemViewHolderFactory<ConnectorListVm> {
        override fun createViewHolder(androidView: View): ItemViewHolder<ConnectorListVm> {
            return ConnectorListViewHolder(androidView)
        }
    }
}
