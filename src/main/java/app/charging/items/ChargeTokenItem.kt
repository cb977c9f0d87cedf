/*
 * Shows one charge token as a list row and turns taps on it into events that other code can listen
 * to. Each bind fills the card from the token's name, optional date and selection flag. A selected
 * token gets a dark rounded background and a visible check image. The row's toolbar menu sends
 * EditCard or DeleteCard on menuClicks, and a tap on an unselected row sends the token on
 * tokenSelections. Both relays sit in the companion object, so all holders share them and
 * listeners subscribe once through the two stream properties.
 */
package app.charging.items

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import app.ui.binding.CardItemBaseBinding
import app.ext.common.formatDate
import app.ui.sections.ItemViewHolder
import app.ui.sections.ItemViewHolderFactory
import app.ui.sections.RecyclerItem
import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import app.common.state.ChargeToken
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ChargeTokenItem(
    val chargeToken: ChargeToken,
    private val unSubscribeOnDestroy: CompositeDisposable
) : BaseObservable(), RecyclerItem {
    override fun getTopMargin() = R.dimen.padding_12
    override fun getBottomMargin() = R.dimen.padding_12
    override fun getViewType() = R.layout.item_hc_charge_token
    override fun isDraggable() = true

    class ChargeTokenViewHolder(
        androidView: View
    ) : ItemViewHolder<ChargeTokenItem>(androidView) {
        /**
         * Created once per holder and reused on every bind; the `!!` requires the layout to be a
         * data-binding layout that yields CardItemBaseBinding.
         */
        private val binding: CardItemBaseBinding = DataBindingUtil.bind<CardItemBaseBinding>(androidView)!!

        override fun bind(item: ChargeTokenItem) {
            binding.bindCard(item)

            val context = binding.root.context

            // The date picks the layout: with a date, the name and date go into nameText and
            // dateText; without one, both are hidden and the name moves to onlyNameText, and
            // INVISIBLE keeps their space reserved.
            item.chargeToken.date?.let {
                binding.nameText.visibility = View.VISIBLE
                binding.nameText.text = item.chargeToken.tokenName.value

                binding.dateText.visibility = View.VISIBLE
                binding.dateText.text = binding.root.context.getString(
                    R.string.hc_add_on_date,
                    formatDate(it.time)
                )
                binding.onlyNameText.visibility = View.INVISIBLE
            } ?: run {
                binding.nameText.visibility = View.INVISIBLE
                binding.dateText.visibility = View.INVISIBLE
                binding.onlyNameText.visibility = View.VISIBLE
                binding.onlyNameText.text = item.chargeToken.tokenName.value
            }

            // Both the background and selectedImage are set in every case, so a recycled holder
            // never keeps the previous token's selection look.
            itemView.background = when {
                item.chargeToken.isSelected -> AppCompatResources
                    .getDrawable(
                        context,
                        R.drawable.bg_black_rounded_selected
                    )
                else -> AppCompatResources.getDrawable(
                    context,
                    R.drawable.bg_rounded_white
                )
            }
            binding.selectedImage.visibility = when {
                item.chargeToken.isSelected -> View.VISIBLE
                else -> View.GONE
            }
            // This runs on every bind, so the menu is cleared first and a recycled holder does not
            // inflate it again onto the same toolbar.
            binding.toolbar.menu.clear()
            binding.toolbar.inflateMenu(R.menu.menu_hc_charge_token)

            RxToolbar.itemClicks(binding.toolbar)
                .subscribeBy(onNext = { menuItem ->
                    menuClicks.accept(
                        when (menuItem.itemId) {
                            // Only action_edit maps to EditCard; every other menu id, whatever it
                            // is, yields DeleteCard.
                            R.id.action_edit -> {
                                MenuItem.EditCard(
                                    item.chargeToken
                                )
                            }
                            else -> MenuItem.DeleteCard(
                                item.chargeToken
                            )
                        }
                    )
                })
                .addTo(item.unSubscribeOnDestroy)

            // The filter reads isSelected at tap time, so tapping a token that is already selected
            // emits nothing.
            RxView.clicks(binding.root.rootView)
                .filter { !item.chargeToken.isSelected }
                .subscribeBy(onNext = { tokenSelections.accept(item.chargeToken) })
                .addTo(item.unSubscribeOnDestroy)
        }

        companion object {
            /**
             * PublishRelay never terminates and delivers only to current subscribers, so a tap
             * made before anyone subscribes is lost.
             */
            val menuClicks = PublishRelay.create<MenuItem>()
            val menuClickStream: Observable<MenuItem> = menuClicks
            val tokenSelections = PublishRelay.create<ChargeToken>()
            val tokenSelectionStream: Observable<ChargeToken> = tokenSelections
        }

        /**
         * Each case carries the token whose menu was tapped, so the listener knows which card to
         * act on.
         */
        sealed class MenuItem {
            data class EditCard(val chargeToken: ChargeToken) : MenuItem()
            data class DeleteCard(val chargeToken: ChargeToken) : MenuItem()
        }
    }

    class ChargeTokenItemFactory : ItemViewHolderFactory<ChargeTokenItem> {
        override fun createViewHolder(androidView: View): ItemViewHolder<ChargeTokenItem> {
            return ChargeTokenViewHolder(androidView)
        }
    }
}
