/*
 * Hosts a five-page onboarding carousel in a ViewPager, driven by the activity-scoped
 * AddAccountViewModel. binding is set in onCreateView and must exist before onActivityCreated uses
 * it. That method fetches the shared view model, notifies the host activity through optional
 * listener interfaces, binds the view model and builds the page list. It then attaches a
 * page-change listener that blends the status bar colour while scrolling, starts page animations,
 * reports the position to the view model and recolours the indicator. The first page shown comes
 * from an integer source code in the arguments, mapped through ChargeCode.
 */
package app.addbankaccount

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.business.details.AddAccountViewModel
import app.business.details.StateHolder
import app.charging.ChargeCode
import app.mobile.presentation.common.touch.ButtonTouchListener as TouchListener
import app.main.ui.common.pages.PagerItems
import app.ui.binding.PageIndicatorBinding
import app.ui.observers.CardErrorListener
import app.ui.observers.CardStatusListener
import com.brinobex.businessapp.R

class IntroFragment : BaseBindingFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PageIndicatorBinding
    lateinit var sharedViewModel: StateHolder.ProgressListener

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Obtained from the activity, so every fragment of that activity shares this instance;
        // activity!! throws if the fragment is detached.
        sharedViewModel = ViewModelProviders.of(activity!!).get(AddAccountViewModel::class.java)
        (activity as? CardErrorListener)?.onCardError(StateHolder.UiAction.Dismiss.DISMISS)
        (activity as? CardStatusListener)?.onCardStatus(sharedViewModel.getProgressIndicator6())
        binding.setViewModel(sharedViewModel)

        // One evaluator is reused by every scroll callback.
        val argbEvaluator = ArgbEvaluator()

        // List order fixes the page indices used below: 0 intro, 1 start and stop charging, 2
        // charge history, 3 charging costs, 4 notifications.
        val pagerItems = PagerItems(childFragmentManager).also {
            it.items = listOf<FragmentProvider>(
                AddAccountCarouselIntroFragment(),
                AddAccountCarouselPageFragment.newInstance(AddAccountCarouselPageFragment.Page.StartAndStopCharging),
                AddAccountCarouselPageFragment.newInstance(AddAccountCarouselPageFragment.Page.ChargeHistory),
                AddAccountCarouselPageFragment.newInstance(AddAccountCarouselPageFragment.Page.ChargingCosts),
                AddAccountCarouselPageFragment.newInstance(AddAccountCarouselPageFragment.Page.Notifications))
        }

        with(binding.indicator) {
            pageColor = ContextCompat
                    .getColor(activity!!, R.color.newmotion_canvas_content_color)
        }

        with(binding.pager) {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // The status bar blends from this start colour to white as positionOffset goes
                    // from 0 to 1. On page 0 at offset 0.5 it is halfway between the background
                    // colour and white; on later pages both ends are white, so it stays white.
                    val app = if (position == 0) {
                        ContextCompat.getColor(activity!!, R.color.newmotion_canvas_background_color)
                    } else {
                        Color.WHITE
                    }
                    val endValue = Color.WHITE
                    val evaluate = argbEvaluator.evaluate(positionOffset, app, endValue) as Int
                    activity?.window?.run {
                        // The window only paints statusBarColor when it draws the system bar
                        // backgrounds.
                        addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        statusBarColor = evaluate
                    }
                }

                // Only AddAccountCarouselPageFragment pages animate; the intro page fails the safe
                // cast and is skipped.
                override fun onPageSelected(position: Int) {
                    (pagerItems.items[position].getFragment() as? AddAccountCarouselPageFragment)?.startAnimation()

                    sharedViewModel.setProgress(position)

                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23. It gives dark status
                    // icons on the white bar of later pages.
                    if (Build.VERSION.SDK_INT >= 23) {
                        activity?.window?.decorView?.systemUiVisibility =
                                if (position > 0) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_IMMERSIVE
                    }

                    // Page 0 and the other pages use different indicator colours, because page 0
                    // has a non-white status bar start colour.
                    binding.indicator.pageColor = if (position == 0) {
                        ContextCompat.getColor(activity!!, R.color.newmotion_canvas_content_color)
                    } else {
                        ContextCompat.getColor(activity!!, R.color.newmotion_controls_color)
                    }

                    binding.indicator.fillColor = if (position == 0) {
                        Color.WHITE
                    } else {
                        ContextCompat.getColor(activity!!, R.color.newmotion_canvas_background_color)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            // The indicator is attached only after the adapter is set, so it can read the page
            // count.
            adapter = pagerItems
            binding.indicator.viewPager = this
        }

        // Progress starts at the intro page. Setting currentItem to a different page below fires
        // onPageSelected, which updates progress again.
        with(sharedViewModel) { setProgress(defaultPage) }

        arguments?.also {
            // getInt returns 0 when the key is absent.
            val source = it.getInt("com.brinobex.presentation.mobile.activity.EXTRA_SOURCE")
            // A source matching CHARGE_POINT_NOTIFICATIONS gives page 4. A matched code not listed
            // gives 0, and no match gives defaultPage.
            val page = ChargeCode
                .values()
                .find { code -> code.code == source }
                ?.let { code ->
                    when (code) {
                        ChargeCode.CHARGE_CARDS -> 1
                        ChargeCode.START_SESSION -> 1
                        ChargeCode.CHARGE_POINT_NOTIFICATIONS -> 4
                        ChargeCode.CHARGE_TOKEN_NOTIFICATIONS -> 4
                        ChargeCode.SESSION_HISTORY -> 2
                        ChargeCode.ESTIMATE_SESSION -> 3
                        else -> 0
                    }
                } ?: defaultPage

            binding.pager.currentItem = page
        }

        // A single shared listener instance serves the button.
        binding.button.setOnTouchListener(TouchListener.INSTANCE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container, R.layout.fragment_add_account_intro)

        return binding.root
    }

    override fun onCleanup() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Index of the intro page.
         */
        const val defaultPage = 0
    }
}
