/*
 * Describes a list row with an optional icon, a title and an on/off switch. The view holder only
 * hands the item to the SwitchBinding as its viewModel, so the display comes from the layout's
 * binding expressions. These read the item's @JvmField fields, which are plain public fields for
 * the generated binding code.
 */
package app.charging.items

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import app.resources.drawable.DrawableSpec
import app.ui.binding.SwitchBinding
import app.ui.sections.ItemViewHolder
import app.ui.sections.ItemViewHolderFactory
import app.ui.sections.RecyclerItem
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R

class ChoiceSwitchItem(
    @JvmField val icon: DrawableSpec? = null,
    @JvmField val title: String
) : BaseObservable(), RecyclerItem {
    /**
     * Computed once when the item is created, so a later icon change cannot alter it.
     */
    @JvmField val iconVisibility = if (icon != null) View.VISIBLE else View.GONE
    val spanSize = 8
    /**
     * Carries no value; each emission only marks a toggle.
     */
    @JvmField val toggleClicks = PublishRelay.create<Unit>()
    /**
     * Starts at false and keeps the latest value, so a new subscriber gets the current switch
     * state at once.
     */
    @JvmField val checkedState = BehaviorRelay.createDefault(false)

    /**
     * Equality and hash depend only on title, so two items with the same id count as the same row
     * even when icon or the switch state differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ChoiceSwitchItem
        // For example, two items titled the same with different icons are equal, and because
        // hashCode also uses title alone, equals and hashCode stay consistent.
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun getBottomMargin() = R.dimen.do_not_override
    override fun getTopMargin() = R.dimen.do_not_override
    override fun isDraggable() = true
    override fun getViewType() = R.layout.item_choice_switch

    class ChoiceSwitchItemFactory : ItemViewHolderFactory<ChoiceSwitchItem> {
        override fun createViewHolder(androidView: View): ItemViewHolder<ChoiceSwitchItem> {
            return ChoiceSwitchViewHolder(androidView)
        }
    }

    class ChoiceSwitchViewHolder(
        androidView: View
    ) : ItemViewHolder<ChoiceSwitchItem>(androidView) {
        private val binding: SwitchBinding = DataBindingUtil.bind<SwitchBinding>(androidView)!!

        override fun bind(item: ChoiceSwitchItem) {
            binding.viewModel = item
        }
    }
}
