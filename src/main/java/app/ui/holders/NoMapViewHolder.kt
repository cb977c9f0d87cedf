/*
 * Shows a NoMapItem's text in a row whose root view is itself a TextView; any other item type
 * throws on the cast.
 */
package app.ui.holders

import android.widget.TextView
import app.business.items.NoMapItem
import com.brinobex.businessapp.R
import com.brinobex.presentation.mobile.recycler.HolderInflater

class NoMapViewHolder(inflater: HolderInflater) : DisposingItemHolder<Any>(inflater, R.layout.item_no_map) {

    private val messageView = itemView as TextView

    override fun bindViews(item: Any) {
        (item as NoMapItem).let {
            messageView.text = it.text
        }
    }
}
