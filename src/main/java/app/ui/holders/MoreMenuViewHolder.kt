/*
 * Shows one MoreMenuItem as a navigation-style menu row. Padding, text colour and the click
 * listener are set once in init, while title, icon and visibility are set per item in onItemBound.
 * A click pushes Unit into the bound item's event bus relay. As a DecorationProvider it asks for
 * no divider before the row and an inset divider after it.
 */
package app.ui.holders

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.internal.NavigationMenuItemView
import app.business.items.MoreMenuItem
import app.ui.sections.DecorationProvider
import app.ui.sections.Divider2
import com.brinobex.businessapp.R
import com.brinobex.presentation.mobile.recycler.HolderInflater

class MoreMenuViewHolder(
    inflater: HolderInflater
) : ItemHolder<Any>(inflater, R.layout.item_menu), DecorationProvider {

    private val menuItemView = itemView as NavigationMenuItemView
    private val context = itemView.context
    private val resources = context.resources

    init {

        // Reads the item at click time, so a rebound holder forwards to its current item; the safe
        // calls skip the click when there is no item or relay.
        itemView.setOnClickListener {
            (item as MoreMenuItem?)?.eventBus?.relay?.accept(Unit)
        }

        menuItemView.setHorizontalPadding(resources.getDimensionPixelSize(R.dimen.more_menu_horizontal_padding))

        menuItemView.setTextColor(ContextCompat.getColorStateList(context, R.color.text_more_menu_light))

    }

    /**
     * NavigationMenuItemView is a restricted library class, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    override fun onItemBound(item: Any) {
        (item as MoreMenuItem).let {
            if (it.enabled) {
                menuItemView.visibility = View.VISIBLE
                menuItemView.setTitle(it.title)
                // The !! throws if the icon resource cannot be loaded.
                menuItemView.setIcon(ContextCompat.getDrawable(context, it.icon)!!.apply {
                    setTintList(ContextCompat.getColorStateList(context, R.color.tint_more_menu_light))
                })
            } else {
                // INVISIBLE keeps the disabled row's space in the list.
                menuItemView.visibility = View.INVISIBLE
            }
        }
    }

    override fun getLeadingDivider() = Divider2.NoDivider.Instance
    override fun getTrailingDivider() = Divider2.Inset(resources.getDimensionPixelSize(R.dimen.divider_horizontal_padding))
}
