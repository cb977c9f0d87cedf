/*
 * Shows one charging session as a non-draggable row with four texts. Energy and duration go into
 * the footer and caption. The session's start time goes into the subtitle. The title names the
 * authorisation mode: plug-and-charge for anonymous sessions, or the token's name for token
 * sessions.
 */
package app.charging.items

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import app.ui.binding.FourTextBinding
import app.ui.sections.ItemViewHolder
import app.ui.sections.ItemViewHolderFactory
import app.ui.sections.RecyclerItem
import com.brinobex.businessapp.R
import app.common.state.Session
import app.common.state.TokenState as SessionChargeType
import org.joda.time.DateTime

class HomeChargeSessionItem(
    var session: Session
) : BaseObservable(), RecyclerItem {
    override fun getBottomMargin() = R.dimen.padding_16
    override fun getTopMargin() = R.dimen.padding_16
    override fun isDraggable() = false
    override fun getViewType() = R.layout.item_hc_session_sub_item

    class HomeChargeSessionItemFactory : ItemViewHolderFactory<HomeChargeSessionItem> {
        override fun createViewHolder(androidView: View): ItemViewHolder<HomeChargeSessionItem> {
            return HomeChargeSessionViewHolder(androidView)
        }
    }

    class HomeChargeSessionViewHolder(
        androidView: View
    ) : ItemViewHolder<HomeChargeSessionItem>(androidView) {
        private val binding: FourTextBinding = DataBindingUtil.bind<FourTextBinding>(androidView)!!

        override fun bind(item: HomeChargeSessionItem) {
            val context = binding.root.context
            binding.footerText.text = context.getString(R.string.hc_kwh, item.session.energy)
            // Dividing by 60 turns seconds into minutes, for example 1800 seconds gives 30.
            binding.captionText.text =
                binding.captionText.context.getString(R.string.hc_min, item.session.durationSeconds / 60)

            // Zero-padded "hours:minutes" of the session start
            val dateTime = DateTime(item.session.dateTime)
            val hours = dateTime.hourOfDay
            val minutes = dateTime.minuteOfHour
            binding.subtitleText.text =
                (if (hours < 10) "0$hours" else hours.toString()) + ":" + if (minutes < 10) "0$minutes" else minutes.toString()

            when (item.session.sessionType) {
                SessionChargeType.TokenStateAnonymous -> binding.titleText.text =
                    context.getString(R.string.hc_session_auth_mode_plug_and_charge)
                is SessionChargeType.Token -> {
                    // The explicit cast is needed because session is a var, so Kotlin cannot
                    // smart-cast item.session.sessionType after the is-check.
                    val token = item.session.sessionType as SessionChargeType.Token
                    binding.titleText.text =
                        context.getString(R.string.hc_session_auth_mode_charge_token, token.tokenName)
                }
            }
        }
    }
}
