/*
 * Binds a charge-token list row. It casts the bound item to ChargeTokenProviderItem, then sets
 * opacity, visibility, background, status label and icon from the item's flags and from whether
 * its adapter position equals the shared selectedPosition. Row clicks and the block menu action
 * become Rx subscriptions added to the per-bind disposable. Selection state lives in the companion
 * object, so all holders share it: the block action resets selectedPosition and publishes its own
 * position, and every other bound row then drops its selected look.
 */
package app.ui.holders

import androidx.core.view.ViewCompat
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import app.ui.decoration.BottomDividerDecoration
import app.business.items.ChargeTokenProviderItem
import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import com.brinobex.presentation.mobile.recycler.HolderInflater
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ChargeTokenViewHolder(inflater: HolderInflater)
    : ValueHolder<Any>(inflater, R.layout.item_charge_token_list), BottomDividerDecoration.DividerHolder {

    /**
     * requireViewById throws when the layout lacks the id, so a wrong layout fails when the holder
     * is created rather than at bind.
     */
    private val toolbar: Toolbar = ViewCompat.requireViewById(itemView, R.id.item_bar)

    private val cardTypeView: TextView = ViewCompat.requireViewById(itemView, R.id.txt_card_type)

    private val cardTypeImage: ImageView = ViewCompat.requireViewById(itemView, R.id.img_type_card)

    @JvmField val selectedImage: ImageView = ViewCompat.requireViewById(itemView, R.id.img_selected)

    @JvmField val context: Context = itemView.context

    /**
     * Drawables are lazy, so each holder loads one on first use and reuses it on later binds;
     * AppCompatResources also loads vector drawables on older API levels.
     */
    val checkIcon by lazy {
        getDrawableCompat(R.drawable.ic_check)
    }
    private val blockIcon by lazy {
        getDrawableCompat(R.drawable.ic_block)
    }
    private val publicIcon by lazy {
        getDrawableCompat(R.drawable.ic_public_charging)
    }
    private val privateIcon by lazy {
        getDrawableCompat(R.drawable.ic_private_charging)
    }
    private val warningIcon by lazy {
        getDrawableCompat(R.drawable.ic_warning)
    }

    val selectedBackground by lazy {
        getDrawableCompat(R.drawable.bg_rounded_selected)
    }
    private val grayBackground by lazy {
        getDrawableCompat(R.drawable.bg_rounded_gray)
    }
    private val plainBackground by lazy {
        getDrawableCompat(R.drawable.bg_gray)
    }

    init {
        // Inflated once per holder, because inflating on every bind would add the menu items
        // again.
        toolbar.inflateMenu(R.menu.menu_charge_token)
    }

    private fun getDrawableCompat(id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    override fun onBind(whileBind: CompositeDisposable, item: Any) {

        // The cast runs before super.onBind, so an item of another type throws before any base
        // binding happens.
        val chargeToken = item as ChargeTokenProviderItem

        super.onBind(whileBind, item)

        // This is a var because the checkedChanges subscription below resets it, which also
        // reopens the click filter.
        var isSelected = selectedPosition == adapterPosition

        listOf(firstLineView, secondLineView, logoView, cardTypeView).forEach {
            it.alpha = if (chargeToken.locked) 1f else 0.5f
        }

        // INVISIBLE rather than GONE keeps the row's layout fixed whichever way the flag goes.
        toolbar.visibility = if (chargeToken.verified) View.VISIBLE else View.INVISIBLE

        selectedImage.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

        secondLineView.visibility = if (chargeToken.secondLine != null) View.VISIBLE else View.INVISIBLE

        // Selection wins over locked: a row that is both selected and locked gets
        // selectedBackground.
        itemView.background = when {
            isSelected -> selectedBackground
            chargeToken.locked -> grayBackground
            else -> plainBackground
        }

        // Order sets priority: a token that is both active and unsupported shows the block status.
        cardTypeView.text = when {
            chargeToken.active -> context.getString(R.string.tokens_block_status)
            chargeToken.provider.isUnsupported() -> context.getString(R.string.tokens_unsupported_status)
            chargeToken.pinned -> context.getString(R.string.tokens_public)
            else -> context.getString(R.string.tokens_private)
        }

        // Follows the label's order, except that a selected row gets publicIcon even when it is
        // not pinned.
        cardTypeImage.setImageDrawable(when {
            chargeToken.active -> blockIcon
            chargeToken.provider.isUnsupported() -> warningIcon
            isSelected -> publicIcon
            chargeToken.pinned -> publicIcon
            else -> privateIcon
        })

        // The callback returns false, so it does not consume menu item selection.
        toolbar.setMenuCallbacks(null, object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean = false

            override fun onMenuModeChange(menu: MenuBuilder) {}
        })

        // The currently selected row emits no click; other rows pass their token to the shared
        // clickRelay.
        RxView.clicks(itemView)
                .filter { !isSelected }
                .subscribeBy { clickRelay.accept(chargeToken) }
                .addTo(whileBind)

        RxToolbar.itemClicks(toolbar)
                .filter { menuItem -> menuItem.itemId == R.id.action_block }
                .subscribeBy { menuItem ->
                    menuItem.isCheckable = !menuItem.isChecked
                    // Clears the shared selection first, then announces this row's position to
                    // every bound holder.
                    ChargeTokenViewHolder.selectedPosition = -1
                    ChargeTokenViewHolder.checkedChangesRelay.accept(adapterPosition)
                }.addTo(whileBind)

        // Another token got checked, so this one is no longer the selected one.
        checkedChanges
                .filter { checkedPosition -> adapterPosition != checkedPosition }
                .subscribeBy {
                    // Only rows whose position differs from the emitted one run this, so the row
                    // that sent the block action keeps its state.
                    isSelected = false
                    selectedImage.visibility = View.INVISIBLE
                    itemView.background = if (chargeToken.locked) grayBackground else plainBackground
                }
                .addTo(whileBind)
    }

    companion object {
        // Adapter position of the selected token, -1 when none is selected.
        @JvmField var selectedPosition = -1
        /**
         * One relay shared by all holders, so each bound row receives every position published
         * here.
         */
        @JvmField val checkedChangesRelay = PublishRelay.create<Int>()
        /**
         * The same relay exposed as a plain Observable for subscribers.
         */
        val checkedChanges: Observable<Int> = checkedChangesRelay
        @JvmField val selectionRelay = PublishRelay.create<Int>()
        val selections: Observable<Int> = selectionRelay
        @JvmField val clickRelay = PublishRelay.create<Any>()
        val clicks: Observable<Any> = clickRelay
    }
}
