/*
 * Builds the main menu list once in the constructor and exposes the menu items' clicks as
 * ConfirmView event streams. showDetails swaps the charge-point management icon according to a
 * LoadResult. dismissDialog and hideSpinner switch the schedules and management rows off and back
 * on as a pair. Every menu item is created in a property initializer through resolveString and
 * context, both of which read the binding. That works because the binding is assigned before any
 * initializer runs.
 */
package app.charging.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.charging.items.HcLineMenuItem
import app.charging.items.HcMoreMenuItem
import app.charging.items.SignOutItem
import g.a.c.a.b.Settings
import app.chargepoint.usecase.Loader.LoadResult
import app.presentation.ConfirmView
import app.ui.adapter.MenuAdapter
import app.ui.binding.ToolbarListBinding2
import app.ui.decoration.ItemPaddingDecoration
import app.ui.sections.RecyclerItem
import com.brinobex.businessapp.R
import io.reactivex.Observable
import java.util.Collections
import java.util.Objects

class MainMenuView(val binding: ToolbarListBinding2) : ConfirmView {

    /**
     * The !! throws a NullPointerException during construction if the drawable cannot be loaded;
     * the same holds for every item built below.
     */
    private val chargingSchedulesItem =
        HcMoreMenuItem(
            resolveString(R.string.hc_charging_schedules),
            context.getDrawable(R.drawable.ic_menu_schedule)!!,
            R.dimen.padding_10, 0, 8
        )
    private val cpManagementItem =
        HcMoreMenuItem(
            resolveString(R.string.hc_cp_management),
            context.getDrawable(R.drawable.ic_menu_cp_management)!!, 0, 0, 12
        )

    private val settingsItem = HcMoreMenuItem(
        resolveString(R.string.hc_settings),
        context.getDrawable(R.drawable.ic_menu_settings)!!, 0, 0, 12
    )

    private val faqItem =
        HcMoreMenuItem(resolveString(R.string.hc_faq), context.getDrawable(R.drawable.ic_menu_faq)!!, 0, 0, 12)

    // Built with the menu but not shown in it.
    private val feedbackMenuItem = HcMoreMenuItem(
        resolveString(R.string.hc_feedback),
        context.getDrawable(R.drawable.ic_menu_feedback)!!, 0, 0, 12
    )

    private val upgradeSubscriptionItem = HcMoreMenuItem(
        resolveString(R.string.hc_upgrade_subscription),
        context.getDrawable(R.drawable.ic_menu_upgrade_subscription)!!, 0, 0, 12
    )

    private val myAccountItem = HcMoreMenuItem(
        resolveString(R.string.hc_my_account),
        context.getDrawable(R.drawable.ic_menu_my_account)!!, 0, 0, 12
    )

    /**
     * A SignOutItem held under this name; its clickEvents feed reloadEvents.
     */
    private val feedbackItem = SignOutItem()

    private val adapter = MenuAdapter()

    override fun showDetails(firmwareUpdateAvailability: LoadResult) {
        // Empty sets the red-dot icon and Loaded sets the arrow; any other result leaves the icon
        // as it was. Each branch raises a property change so a bound row can redraw.
        if (firmwareUpdateAvailability == LoadResult.Empty) {
            cpManagementItem.iconRes = R.drawable.ic_red_dot
            cpManagementItem.notifyPropertyChanged(34)
        } else if (firmwareUpdateAvailability == LoadResult.Loaded) {
            cpManagementItem.iconRes = R.drawable.ic_menu_arrow
            cpManagementItem.notifyPropertyChanged(34)
        }
    }

    /**
     * Disables both rows; hideSpinner is the counterpart that re-enables exactly the same two.
     */
    override fun dismissDialog() {
        cpManagementItem.setEnabledState(false)
        chargingSchedulesItem.setEnabledState(false)
    }

    override fun hideSpinner() {
        cpManagementItem.setEnabledState(true)
        chargingSchedulesItem.setEnabledState(true)
    }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(ItemPaddingDecoration())

        // Gives six rows in this order: schedules, management, divider, FAQ, divider, then the
        // sign-out item.
        val items = mutableListOf<RecyclerItem>().apply {
            // Feature settings must be available before the menu is built.
            Objects.requireNonNull(Settings.INSTANCE.inner)
            add(chargingSchedulesItem)
            add(cpManagementItem)
            add(HcLineMenuItem())
            add(faqItem)
            add(HcLineMenuItem())
            add(feedbackItem)
            // The check runs again after the rows are added. A null value throws here, before the
            // adapter is filled or attached, so the constructor fails.
            Objects.requireNonNull(Settings.INSTANCE.inner)
        }.toTypedArray()

        adapter.items.clear()
        items.let { Collections.addAll(adapter.items, *it) }
        adapter.notifyDataSetChanged()
        binding.recyclerView.adapter = adapter
    }

    /**
     * Called from property initializers, so it must rely only on the binding and not on any
     * property declared in this class.
     */
    fun resolveString(id: Int): String = context.resources.getString(id)

    override fun getContext() = binding.root.context

    override fun run2() {
        binding.recyclerView.adapter = null
    }

    /**
     * Mapping: backEvents comes from settings, okEvents from schedules, cancelEvents from
     * management, reloadEvents from the sign-out item and closeEvents from FAQ.
     */
    override fun backEvents(): Observable<Unit> = settingsItem.clicks

    override fun okEvents(): Observable<Unit> = chargingSchedulesItem.clicks
    override fun cancelEvents(): Observable<Unit> = cpManagementItem.clicks

    override fun reloadEvents(): Observable<Unit> = feedbackItem.clickEvents

    override fun closeEvents(): Observable<Unit> = faqItem.clicks
}
