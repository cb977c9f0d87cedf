/*
 * Renders one onboarding carousel page as an image and a title, chosen by the CarouselPage stored
 * in the arguments under extra.page. onCreateView inflates the data-binding layout and resolves
 * the page. It then picks a tablet or phone drawable, sometimes with a scale type, and sets the
 * title string. It also fetches the activity-scoped AddAccountViewModel, so the fragment must be
 * attached to an activity when its view is created.
 */
package app.onboarding.carousel

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.addbankaccount.BaseBindingFragment
import app.addbankaccount.FragmentProvider
import app.business.details.AddAccountViewModel
import app.business.details.StateHolder
import app.ui.binding.IconTextBaseBinding as FragmentHcAddAccountCarouselPageBinding
import com.brinobex.businessapp.R
import java.io.Serializable

class AddAccountCarouselPageFragment : BaseBindingFragment(), FragmentProvider {

    /**
     * Declared as the ProgressListener interface but holds the activity's AddAccountViewModel, so
     * it is the same instance that other fragments of that activity get.
     */
    private lateinit var viewModel: StateHolder.ProgressListener

    /**
     * True for large and extra-large screens: the masked size bits are compared with
     * SCREENLAYOUT_SIZE_LARGE, so small and normal screens give false. Throws if read while
     * detached, because context is forced non-null.
     */
    val isTablet: Boolean
        get() = (context!!.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE


    override fun getFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProviders.of(activity!!).get(AddAccountViewModel::class.java)

        val controlPreferencesViewBinding: FragmentHcAddAccountCarouselPageBinding = DataBindingUtil.inflate<FragmentHcAddAccountCarouselPageBinding>(inflater, R.layout.fragment_hc_add_account_carousel_page, container, false).apply {
            // Lets LiveData expressions in the layout follow this fragment's lifecycle.
            lifecycleOwner = this@AddAccountCarouselPageFragment
        }

        // A missing bundle, a missing key or a value that is not a CarouselPage all fall back to
        // ActivateChargePointPage.
        val page = arguments?.getSerializable("extra.page") as? CarouselPage ?: CarouselPage.ActivateChargePointPage
        val isGalriZo = page == CarouselPage.ActivateChargePointPage

        // Has no subject, so the compiler cannot check coverage, and the else branch throws for
        // any page without a case. For example, ControlPreferencesPage on a tablet gets the tablet
        // plug-in image with CENTER_CROP.
        @DrawableRes val iconDrawable = when {
            // Only this branch uses CENTER_INSIDE; phone branches keep the scale type set in the
            // layout.
            isGalriZo && isTablet -> {
                controlPreferencesViewBinding.iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                R.drawable.ic_img_onb_galrizo_tablet
            }
            isGalriZo && !isTablet -> R.drawable.img_onb_galrizo
            page == CarouselPage.ControlPreferencesPage && isTablet -> {
                controlPreferencesViewBinding.iconView.scaleType = ImageView.ScaleType.CENTER_CROP
                R.drawable.img_onb_plugin_your_card_tablet
            }
            page == CarouselPage.ControlPreferencesPage && !isTablet -> R.drawable.img_onb_plugin_your_card
            // Reuses the plug-in drawables and scale type of ControlPreferencesPage.
            page == CarouselPage.RemoteStartStopPage && isTablet -> {
                controlPreferencesViewBinding.iconView.scaleType = ImageView.ScaleType.CENTER_CROP
                R.drawable.img_onb_plugin_your_card_tablet
            }
            page == CarouselPage.RemoteStartStopPage && !isTablet -> R.drawable.img_onb_plugin_your_card
            // The insights and notifications pages show the same image on tablets and phones.
            page == CarouselPage.InsightsPage -> R.drawable.img_onb_charging_insights
            page == CarouselPage.NotificationsPage -> R.drawable.img_onb_get_notified
            else -> throw kotlin.NoWhenBranchMatchedException()
        }

        controlPreferencesViewBinding.iconView.setImageResource(iconDrawable)

        // Uses the sealed page as its subject, so this when covers every case without an else.
        @StringRes val title = when (page) {
            CarouselPage.ActivateChargePointPage -> R.string.hc_onb_carrousel_2_activate_charge_point
            CarouselPage.ControlPreferencesPage -> R.string.hc_onb_carrousel_3_control_cp_preferences
            CarouselPage.RemoteStartStopPage -> R.string.hc_onb_carrousel_4_remote_start_stop
            CarouselPage.InsightsPage -> R.string.hc_onb_carrousel_5_insights
            CarouselPage.NotificationsPage -> R.string.hc_onb_carrousel_6_notifications
        }

        controlPreferencesViewBinding.titleView.text = getString(title)
        return controlPreferencesViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    sealed class CarouselPage : Serializable {
        /**
         * readResolve returns the existing object after deserialisation, so the == checks above
         * still match a page read back from the arguments bundle.
         */
        object ActivateChargePointPage : CarouselPage() { private fun readResolve(): Any = ActivateChargePointPage } // Page 2
        object ControlPreferencesPage : CarouselPage() { private fun readResolve(): Any = ControlPreferencesPage } // Page 3
        object RemoteStartStopPage : CarouselPage() { private fun readResolve(): Any = RemoteStartStopPage } // Page 4
        object InsightsPage : CarouselPage() { private fun readResolve(): Any = InsightsPage } // Page 5
        object NotificationsPage : CarouselPage() { private fun readResolve(): Any = NotificationsPage } // page 6
    }
}
