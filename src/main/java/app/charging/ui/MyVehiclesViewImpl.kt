/*
 * Shows a list of vehicle items and a prompt dialog, forwarding user choices through relays.
 * setItems replaces the adapter contents and hides the refresh indicator that is shown at
 * construction. showLoading opens a dialog whose two buttons each record an analytics click; the
 * positive button also emits on the stream returned by clicks(). showStep marks exactly one item's
 * holderState as set and unsets the rest, and clear detaches the decoration and the adapter.
 */
package app.charging.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.charging.events.EventTracker
import app.charging.items.MyVehicleItem
import app.ui.adapter.BaseItemAdapter
import app.ui.binding.ListLayoutBinding3
import app.ui.decoration.ItemPaddingDecoration
import app.presentation.AddressView
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import io.reactivex.Observable
import kotlin.Unit
import android.content.DialogInterface

class MyVehiclesViewImpl(
    private val analytics: EventTracker,
    private val title: String,
    private val binding: ListLayoutBinding3,
    private val addClick: PublishRelay<Unit>
) : AddressView {
    /**
     * Emits only when the dialog's positive button is pressed.
     */
    private val setupFilterClicks = PublishRelay.create<Unit>()
    private val adapter = MyVehicleAdapter()

    init {
        binding.listLayout.setDecoration(arrayOf<RecyclerView.ItemDecoration>(ItemPaddingDecoration()))
        binding.listLayout.setAdapter(adapter)
        binding.listLayout.showRefresh()
    }

    override fun clicks(): Observable<Unit> = setupFilterClicks

    /**
     * Replaces every item and redraws the whole list; the refresh indicator is hidden even when
     * the list is empty.
     */
    override fun setItems(myVehicles: List<MyVehicleItem>) {
        binding.listLayout.hideRefresh()
        adapter.items.clear()
        adapter.items.addAll(myVehicles)
        adapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        // Built with the list's context; AlertDialog buttons dismiss the dialog after their
        // listener runs.
        val builder = AlertDialog.Builder(getContext())
            .setMessage(R.string.vehicle_added)
            .setNeutralButton(R.string.skip_for_now,
                SetupDialogClickListener(0, this))
            .setPositiveButton(R.string.set_up_filters,
                SetupDialogClickListener(1, this))
        builder.show()
    }

    override fun clear() {
        binding.listLayout.setDecoration(null)
        binding.listLayout.setAdapter(null)
    }

    override fun cancelClicks(): Observable<Unit> = addClick

    override fun showStep(itemIndex: Int) {
        // Each item is cast to MyVehicleItem, so every adapter item must be one.
        for (i in 0 until adapter.itemCount) {
            val item = adapter.getItem(i) as MyVehicleItem
            // An item is changed only when its state differs from the target. For example, with 4
            // items and itemIndex 2, only item 2 ends up set; an index outside the range unsets
            // all items.
            if (i == itemIndex) {
                if (!item.holderState.get()) {
                    item.enabled = false
                    item.holderState.set(true)
                }
            } else {
                if (item.holderState.get()) {
                    item.enabled = false
                    item.holderState.set(false)
                }
            }
        }
    }

    override fun getContext(): Context = binding.root.context

    override fun getTitle(): String = title

    /**
     * index tells which button the listener belongs to: 0 for the neutral skip button and 1 for
     * the positive set-up button; the which argument is not used.
     */
    private class SetupDialogClickListener internal constructor(
        private val index: Int,
        private val owner: MyVehiclesViewImpl
    ) : DialogInterface.OnClickListener {

        override fun onClick(di: DialogInterface, which: Int) {
            if (index == 0) {
                owner.analytics.trackClick("vehicles", "skip_setting_up_filters")
            } else if (index == 1) {
                owner.analytics.trackClick("vehicles", "setting_up_filters")
                owner.setupFilterClicks.accept(Unit)
            } else {
                throw NullPointerException()
            }
        }

    }

    /**
     * Registers only the vehicle row layout, so this adapter can display only MyVehicleItem rows.
     */
    class MyVehicleAdapter : BaseItemAdapter() {
        init {
            viewHolderFactories.put(R.layout.item_my_vehicle, MyVehicleItem.MyVehicleFactory())
        }
    }
}
