/*
 * Renders one weekly charging schedule as a card showing its days, a start-to-end time range and
 * an activation switch. On each bind the view holder fills the card from the item's WeeklySchedule
 * and attaches switch and click listeners built with that item. The companion relays are shared by
 * every holder, so a single subscription to scheduleClicks or editClicks covers all schedule
 * cards.
 */
package app.charging.items

import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import app.chargepoint.usecase.WeeklySchedule
import app.ext.common.formatDaysOfWeek
import app.ext.common.formatEndTime
import app.ui.binding.BaseSwitchCardBinding
import app.ui.sections.ItemViewHolder
import app.ui.sections.ItemViewHolderFactory
import app.ui.sections.RecyclerItem
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import io.reactivex.Observable

class WeeklyScheduleItem(
        val weeklySchedule: WeeklySchedule
) : BaseObservable(), RecyclerItem {

    override fun getViewType() = R.layout.item_hc_charging_schedule_item

    override fun isDraggable() = false

    override fun getTopMargin() = R.dimen.padding_16

    override fun getBottomMargin() = R.dimen.padding_16

    class Factory : ItemViewHolderFactory<WeeklyScheduleItem> {

        override fun createViewHolder(androidView: View): ItemViewHolder<WeeklyScheduleItem> = ViewHolder(
                androidView
        )
    }

    class ViewHolder(androidView: View) : ItemViewHolder<WeeklyScheduleItem>(androidView) {

        private val binding: BaseSwitchCardBinding = DataBindingUtil.bind<BaseSwitchCardBinding>(androidView)!!

        override fun bind(item: WeeklyScheduleItem) {
            val context = binding.root.context
            binding.setItem(item)
            binding.titleCard.text = context.formatDaysOfWeek(item.weeklySchedule.daysOfTheWeek)

            val startTime = item.weeklySchedule.startTime
            val endTime = item.weeklySchedule.endTime

            // Both ends go through formatEndTime and are joined with " - " between them.
            val formattedStartTime = context.formatEndTime(startTime)
            val formattedEndTime = context.formatEndTime(endTime)

            val string = SpannableStringBuilder().append(formattedStartTime).append(" - ").append(formattedEndTime)
            binding.valueCard.text = string
            // The old listener is detached first, so setting isChecked for a recycled holder does
            // not fire it with this item's state; then a listener for this item is attached.
            binding.switchCard.setOnCheckedChangeListener(null)
            binding.switchCard.isChecked = item.weeklySchedule.isActivated
            binding.switchCard.setOnCheckedChangeListener(CheckChangeListener(item))
            binding.cardView.setOnClickListener(
                    ClickListener(item)
            )
        }
        /**
         * These relays outlive any holder, and each value emitted reaches all subscribers
         * whichever card produced it.
         */
        companion object {
            val scheduleRelay = PublishRelay.create<WeeklySchedule>()
            val scheduleClicks: Observable<WeeklySchedule> = scheduleRelay
            val editRelay = PublishRelay.create<WeeklySchedule>()
            val editClicks: Observable<WeeklySchedule> = editRelay
        }
    }
}
