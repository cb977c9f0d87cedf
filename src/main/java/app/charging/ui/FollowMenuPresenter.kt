/*
 * Drives the follow and favourite actions of a profile menu and the dialogs that pick a
 * notification interval. The state setters store the follow choice and the favourite flag.
 * bindMenu copies that stored state onto the menu items once they exist, so the setters may run
 * before or after the menu is built. Menu clicks, interval picks and the stop button are pushed
 * into publish relays, which callers reach through the Observable getters; a relay delivers only
 * to subscribers present when it emits. Interval labels and their millisecond values are built
 * once in the constructor as two arrays with matching indexes.
 */
package app.charging.ui

import android.content.Context
import android.content.DialogInterface
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.appcompat.app.AlertDialog
import app.presentation.ProfileView
import app.time.duration.Hour
import app.time.duration.Millis
import app.time.duration.Minute
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import com.brinobex.presentation.view.event.UiEvent
import io.reactivex.Observable

class FollowMenuPresenter(private val context: Context) : ProfileView {

    /**
     * Null until it is set; a null choice shows the disabled icon and makes a follower click emit
     * nothing.
     */
    private var followerState: ProfileView.FollowChoice? = null
    private var followerItem: MenuItem? = null

    private var favourite = false
    private var favouriteItem: MenuItem? = null
    /**
     * Starts true, so the favourite item is visible unless setFavouriteDisplayed(false) runs.
     */
    private var favouriteDisplayed = true

    private val followerStateRelay = PublishRelay.create<ProfileView.FollowChoice>()
    private val favouriteRelay = PublishRelay.create<Boolean>()
    @JvmField val intervalRelay = PublishRelay.create<Long>()
    private val uiEventRelay = PublishRelay.create<UiEvent>()

    /**
     * Index i of intervalLabels and index i of intervalMillis describe the same interval; the
     * dialog's row index reads both arrays.
     */
    private val intervalLabels: Array<CharSequence>
    @JvmField val intervalMillis: LongArray

    sealed interface Interval {
        fun count(): Int
        fun millis(): Millis
        @PluralsRes fun pluralRes(): Int
    }

    data class Minutes(val v: Minute) : Interval {
        override fun count() = v.toInt()
        override fun millis() = v.millis
        override fun pluralRes() = R.plurals.minute
    }

    data class Hours(val v: Hour) : Interval {
        override fun count() = v.value.toInt()
        override fun millis() = v.millis
        override fun pluralRes() = R.plurals.hour
    }

    init {
        val intervals = listOf(
            Minutes(Minute(15)),
            Minutes(Minute(30)),
            Hours(Hour(1)),
            Hours(Hour(2)),
            Hours(Hour(4)),
            Hours(Hour(8)),
        )
        // Each label is the count, a space, then the quantity string chosen for that count, so
        // Minutes(Minute(15)) passes 15 both as the printed number and as the plural quantity.
        intervalLabels = intervals.map { interval ->
            String.format(
                "%d %s",
                interval.count(),
                context.resources.getQuantityString(interval.pluralRes(), interval.count())
            )
        }.toTypedArray()

        // Each entry is the interval in milliseconds, the unit the follow request reads.
        intervalMillis = intervals.map { it.millis().value }.toLongArray()
    }

    override fun bindMenu(menu: Menu) {
        // findItem returns null when the menu lacks the id, which leaves the reference null so
        // later setters only store their value.
        followerItem = menu.findItem(R.id.action_follower)?.apply {
            setIcon(followIconRes(followerState))
        }
        favouriteItem = menu.findItem(R.id.action_favourite)?.apply {
            setIcon(if (favourite) R.drawable.ic_favourite_on_32dp else R.drawable.ic_favourite_off_32dp)
            isVisible = favouriteDisplayed
        }
    }

    override fun handleMenuItem(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_follower -> {
                // Emits the stored choice, not a toggled one; the click is still consumed when
                // nothing is emitted.
                followerState?.let { followerStateRelay.accept(it) }
                true
            }
            R.id.action_favourite -> {
                // Sends the current flag as it stands before any change.
                favouriteRelay.accept(favourite)
                true
            }
            else -> false
        }
    }

    override fun setFollowerState(followerState: ProfileView.FollowChoice?) {
        this.followerState = followerState
        followerItem?.setIcon(followIconRes(followerState))
    }

    @DrawableRes
    private fun followIconRes(state: ProfileView.FollowChoice?) =
        when (state) {
            ProfileView.FollowChoice.YES -> R.drawable.ic_follow_active_24dp
            ProfileView.FollowChoice.NO -> R.drawable.ic_follow_none_24dp
            // Both pending states share one progress icon.
            ProfileView.FollowChoice.WILL_FOLLOW, ProfileView.FollowChoice.WILL_UN_FOLLOW -> R.drawable.ic_follow_progress_24dp
            ProfileView.FollowChoice.DOES_NOT_MAKE_SENSE, null -> R.drawable.ic_follow_disabled_24dp
        }

    override fun setFavourite(favourite: Boolean) {
        this.favourite = favourite
        favouriteItem?.setIcon(
            if (favourite) R.drawable.ic_favourite_on_32dp
            else R.drawable.ic_favourite_off_32dp
        )
    }

    override fun setFavouriteDisplayed(displayed: Boolean) {
        favouriteDisplayed = displayed
        favouriteItem?.isVisible = displayed
    }

    override fun showFollowing() = setFollowerState(ProfileView.FollowChoice.YES)

    override fun showNotFollowing() = setFollowerState(ProfileView.FollowChoice.NO)

    /** The dialog's stop button, the same click that uiEvents() hands out. */
    override fun onStopFollowClick(): Observable<UiEvent> = uiEventRelay

    override fun getContext(): Context = context

    override fun intervalChanges(): Observable<Long> = intervalRelay

    override fun uiEvents(): Observable<UiEvent> = uiEventRelay

    override fun followerStateChanges(): Observable<ProfileView.FollowChoice> = followerStateRelay

    override fun favouriteChanges(): Observable<Boolean> = favouriteRelay

    override fun showIntervalDialog() {
        AlertDialog.Builder(context)
            .setTitle(R.string.receive_notifications_for)
            .setSingleChoiceItems(intervalLabels, -1, IntervalChoiceListener(this))
            .show()
    }

    override fun showNotificationDialog() {
        AlertDialog.Builder(context)
            .setTitle(R.string.receive_notifications_for)
            .setSingleChoiceItems(intervalLabels, -1, IntervalChoiceListener(this))
            .setNegativeButton(R.string.stop_receiving_notifications) { _, _ -> uiEventRelay.accept(UiEvent) }
            .show()
    }

    class IntervalChoiceListener(private val presenter: FollowMenuPresenter) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, id: Int) {
            // id is the row index, so tapping the third row emits intervalMillis[2], the value
            // built from Hours(Hour(1)).
            presenter.intervalRelay.accept(presenter.intervalMillis[id])
            dialog?.dismiss()
        }
    }
}
