/*
 * Fills a location adapter from timed streams.
 */
package app.support.dialog

import android.widget.TextView
import app.business.items.LocationListItem
import app.charging.model.TimedStream
import app.ui.adapter.BaseLocationAdapter

class LocationListPresenter(@JvmField val emptyView: TextView) {

    /**
     * Each TimedStream becomes one LocationListItem of its timestamp and stream, in input order;
     * an empty list leaves the adapter empty after the full refresh.
     */
    fun showLocations(adapter: BaseLocationAdapter, locations: List<TimedStream>) {
        val list = mutableListOf<LocationListItem>()
        locations.forEach { loc ->
            list.add(LocationListItem(
                loc.timestamp,
                loc.stream
            ))
        }

        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }
}
