/*
 * Models a selectable radio row in a data-bound list: the item keeps its checked state and
 * notifies the binding when it changes, and the view holder only hands the item to the generated
 * binding. Equality and hash use only key, so rows with the same key count as the same row
 * whatever their title, icon or checked state.
 */
package app.charging.items

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import app.resources.drawable.DrawableSpec
import app.ui.binding.RadioOptionBindingBase
import app.ui.sections.ItemViewHolder
import app.ui.sections.ItemViewHolderFactory
import app.ui.sections.RecyclerItem
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import io.reactivex.Observable

class RadioButtonItem(
        private val enabled: Boolean,
        @JvmField val option: DrawableSpec?,
        @JvmField val title: String,
        val key: String,
        initialChecked: Boolean? = null
) : BaseObservable(), RecyclerItem {

    /**
     * The option row is shown only when an icon is given.
     */
    @JvmField val optionVisibility = if (option != null) View.VISIBLE else View.GONE

    /**
     * Exposed below as plain Observables, so subscribers can listen but not push values.
     */
    val clicksRelay: PublishRelay<Unit> = PublishRelay.create()
    val checkedRelay: PublishRelay<Boolean> = PublishRelay.create()

    @JvmField var checked: Boolean = false

    val clicks: Observable<Unit> = clicksRelay
    val checkedChanges: Observable<Boolean> = checkedRelay

    /**
     * A null initialChecked starts the row unchecked, and checkVisibility then hides the check
     * mark.
     */
    init {
        setChecked(initialChecked ?: false)
    }
    /**
     * Fixed from the constructor argument, so later setChecked calls never change whether the
     * check mark is shown.
     */
    @JvmField val checkVisibility = if (initialChecked != null) View.VISIBLE else View.GONE
    fun setChecked(checked: Boolean) {
        this.checked = checked
        // tells the data binding that the checked state changed
        notifyPropertyChanged(70)
    }

    override fun getViewType() = R.layout.item_choice_radio_button

    override fun isDraggable() = enabled

    override fun getTopMargin() = R.dimen.do_not_override

    override fun getBottomMargin() = R.dimen.do_not_override

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as RadioButtonItem
        return key == that.key
    }

    override fun hashCode() = key.hashCode()

    class Factory : ItemViewHolderFactory<RadioButtonItem> {

        override fun createViewHolder(androidView: View): ItemViewHolder<RadioButtonItem> {
            return ViewHolder(androidView)
        }
    }

    class ViewHolder(androidView: View) : ItemViewHolder<RadioButtonItem>(androidView) {

        /**
         * The !! makes construction throw if the view was not inflated from a layout with this
         * binding type.
         */
        private val binding = DataBindingUtil.bind<RadioOptionBindingBase>(androidView)!!

        override fun bind(item: RadioButtonItem) {
            binding.setItem(item)
        }
    }
}
