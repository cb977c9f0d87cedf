/*
 * Builds a fixed settings list in a RecyclerView and exposes each row's changes as streams for a
 * DialogView consumer. The constructor creates the rows and attaches a layout manager, two
 * decorations and a SettingsAdapter; the show methods later push state back into those same row
 * objects. run2 tears the list down by detaching the adapter and removing the decorations kept in
 * itemDecorations. The four notification rows are matched to settings fields and event streams
 * purely by their position.
 */
package app.charging.ui

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.addbankaccount.SettingsFragment
import app.business.items.DisclaimerItem
import app.business.items.StickyHeaderItem as Header
import app.charging.items.DistanceUnitItem
import app.charging.items.EstimatedPriceSettingsItem
import app.charging.items.FooterSettingsItem
import app.charging.items.SettingsViewItem
import app.charging.model.ChargeSessionNotificationsSettings
import app.charging.session.CheckState
import app.charging.session.PlainState
import app.presentation.DialogView
import app.support.dialog.ChoiceDialogSource
import app.ui.adapter.SettingsAdapter
import app.ui.decoration.ItemPaddingDecoration
import app.ui.decoration.ListDividerDecoration
import app.ui.sections.RecyclerItem
import com.brinobex.businessapp.R
import com.brinobex.presentation.view.event.UiEvent
import dagger.Lazy
import io.reactivex.Observable

class SettingsPresenter(
    private val fragment: SettingsFragment,
    private val context: Context,
    private val showNoActionErrorMessageDelegate: Lazy<ChoiceDialogSource>,
    private val settingsList: RecyclerView)
    : DialogView
{
    private val resources: Resources = context.resources

    override fun getContext(): Context = context

    override fun resources(): Resources = resources

    private val estimatedPricesItem: EstimatedPriceSettingsItem
    private val settingsViewModelFooter: FooterSettingsItem
    private val firstSettingItem: SettingsViewItem
    private val secondSettingItem: SettingsViewItem
    private val thirdSettingItem: SettingsViewItem
    private val fourthSettingItem: SettingsViewItem
    private val distanceUnitItem: DistanceUnitItem
    // Holds the added decorations so run2 can remove exactly those instances; it is set to null
    // once they are removed.
    private var itemDecorations: Array<RecyclerView.ItemDecoration>? = null

    init {
        // The array needs at least five entries: indexes 0 to 3 label the notification rows and
        // index 4 labels the estimated-price row, so a shorter array throws here.
        val settings = resources.getStringArray(R.array.settings_strings)
        firstSettingItem = SettingsViewItem(settings[0])
        secondSettingItem = SettingsViewItem(settings[1])
        thirdSettingItem = SettingsViewItem(settings[2])
        fourthSettingItem = SettingsViewItem(settings[3])
        estimatedPricesItem = EstimatedPriceSettingsItem(settings[4])
        settingsViewModelFooter = FooterSettingsItem()
        distanceUnitItem = DistanceUnitItem()

        settingsList.layoutManager = LinearLayoutManager(context)
        val itemDecorations = arrayOf<RecyclerView.ItemDecoration>(
            ListDividerDecoration(context, DividerItemDecoration.VERTICAL),
            ItemPaddingDecoration()
        )
        this.itemDecorations = itemDecorations
        for (decoration in itemDecorations) {
            settingsList.addItemDecoration(decoration)
        }

        // Row order is the unit header and unit picker, the price header and price row, the
        // notification header with its four rows, a hint disclaimer, and then the footer.
        val items2 = mutableListOf<RecyclerItem>().apply {
            val header = resources.getString(R.string.settings_display_unit)
            add(Header(R.dimen.padding_12, false, header))
            add(distanceUnitItem)

            val header2 = resources.getString(R.string.settings_estimated_prices_header)
            add(Header(R.dimen.padding_20, false, header2))
            add(estimatedPricesItem)

            val header3 = resources.getString(R.string.charge_session_notifications)
            add(Header(R.dimen.padding_20, false, header3))
            add(firstSettingItem)
            add(secondSettingItem)
            add(thirdSettingItem)
            add(fourthSettingItem)

            add(DisclaimerItem(resources.getString(R.string.session_notification_hint), true))
            add(settingsViewModelFooter)
        }

        val adapter = SettingsAdapter()
        with(adapter) {
            items.clear()
            items.addAll(items2)
            notifyDataSetChanged()
        }
        settingsList.adapter = adapter
    }

    override fun run2() {
        settingsList.adapter = null
        // Must run only once; a second call finds itemDecorations null, and the !! throws.
        itemDecorations!!.forEach(settingsList::removeItemDecoration)
        itemDecorations = null
    }

    override fun observeChoice(choice: Int) : Observable<UiEvent> {
        // Dagger's Lazy creates the dialog source on the first get and returns that same instance
        // afterwards.
        return showNoActionErrorMessageDelegate.get().observeChoice(choice)
    }

    override fun close() {
        // Does nothing when the fragment is no longer attached to an activity.
        fragment.activity?.finish()
    }

    override fun submitEvents(): Observable<ChargeSessionNotificationsSettings.Mode> {
        return firstSettingItem.stateChanges
    }

    override fun openEvents(): Observable<ChargeSessionNotificationsSettings.Mode> {
        return secondSettingItem.stateChanges
    }

    override fun cancelEvents(): Observable<ChargeSessionNotificationsSettings.Mode> {
        // cancelEvents reads the fourth row and menuEvents the third, matching sessionInterrupt
        // and sessionStopped in showOptions.
        return fourthSettingItem.stateChanges
    }

    override fun menuEvents(): Observable<ChargeSessionNotificationsSettings.Mode> {
        return thirdSettingItem.stateChanges
    }

    override fun itemEvents(): Observable<PlainState> {
        return distanceUnitItem.distanceUnits
    }

    override fun uiEvents(): Observable<UiEvent> {
        // Footer clicks are the only UiEvent source in this list.
        return settingsViewModelFooter.clicks
    }

    override fun visibilityChanges(): Observable<Boolean> {
        return estimatedPricesItem.changes
    }

    // 27 and 24 are the data-binding property ids notified after each change
    override fun showProfile(settings: CheckState) {
        when (settings) {
            is CheckState.Enabled -> estimatedPricesItem.apply {
                enabled = true
                notifyPropertyChanged(27)
                setChecked(settings.checked)
                summary = resources.getString(R.string.settings_estimated_prices_footer)
                notifyPropertyChanged(24)
            }
            is CheckState.Disabled -> estimatedPricesItem.apply {
                // A disabled row is always shown unchecked with the no-vehicle summary, whatever
                // its previous state.
                enabled = false
                notifyPropertyChanged(27)
                setChecked(false)
                summary = resources.getString(R.string.settings_estimated_prices_footer_no_vehicle)
                notifyPropertyChanged(24)
            }
        }
    }

    override fun showOptions(settings: ChargeSessionNotificationsSettings) {
        // Each flag goes to the row in the same position as its event stream, for example
        // batteryFull to submitEvents and sessionStarted to openEvents.
        firstSettingItem.enabled = settings.batteryFull
        secondSettingItem.enabled = settings.sessionStarted
        thirdSettingItem.enabled = settings.sessionStopped
        fourthSettingItem.enabled = settings.sessionInterrupt
    }

    override fun showItem(distanceUnit: PlainState) {
        distanceUnitItem.setDistanceUnit(distanceUnit)
    }
}
