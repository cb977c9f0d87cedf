/*
 * Shows an animated reminder to activate a card and closes once a launched activity returns.
 * onCreate binds the layout, injects through a component whose module gets this activity, and then
 * binds the ViewModel to the layout. It records the screen and feeds two LiveData flags into
 * ActivationCardConsumer instances. Any returning result finishes this activity; an OK result also
 * opens ChargeCardListActivity and passes OK back to the caller.
 */
package com.brinobex.presentation.mobile.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.error2.ScreenTracker as ScreenAnalytics
import app.ui.binding.LottieActionBinding
import app.di.builders.ActivityBuilders
import app.di.subcomponents.RememberActivationCardActivityInjector as RememberCardActivationComponent
import app.di.modules.flow.RememberActivationCardModule as RememberCardActivationModule
import app.ui.observers.BaseThemedActivity
import app.business.details.EmailLoginView
import app.business.details.TriggerViewModel as EmailLoginViewImpl
import app.charging.events.EventTracker
import com.brinobex.businessapp.R
import unnamed.ActivationCardConsumer
import javax.inject.Inject

class RememberActivationCardActivity : BaseThemedActivity() {

    @Inject
    lateinit var fragmentInjector: EventTracker
    @Inject
    lateinit var screenAnalytics: ScreenAnalytics
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @JvmField val notificationReferenceProvider =
        lazy { intent.getIntExtra("extra_notification_reference", 0) }

    @JvmField val requestCodeProvider =
        lazy { intent.getIntExtra("extra_request_code", 1) }


    /**
     * The field is typed as EmailLoginView, but onCreate fills it with the ViewModel registered
     * for the TriggerViewModel class.
     */
    internal lateinit var activationCardViewModel: EmailLoginView
    private lateinit var binding: LottieActionBinding

    /**
     * The request code is not checked, so a result from any launched activity ends this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                setResult(Activity.RESULT_OK)
                startActivity(Intent(this, ChargeCardListActivity::class.java))
            }
        }
        // Runs for every result code, including cancel, so the user never comes back to this
        // screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is created before injection because the layout's viewModel variable is set
        // right after the ViewModel is obtained.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remember_card_activation)
        binding.lifecycleOwner = this

        ((application as ActivityBuilders).activityBuilder(RememberActivationCardActivity::class.java) as RememberCardActivationComponent.Builder)
                .withModule(RememberCardActivationModule(this))
                .build()
                .injectRememberActivationCardActivity(this)

        activationCardViewModel = ViewModelProviders.of(this, viewModelFactory).get(EmailLoginViewImpl::class.java)
        binding.viewModel = activationCardViewModel

        // Runs on every onCreate, including recreation after a configuration change, because there
        // is no savedInstanceState check.
        screenAnalytics.trackScreen(this, "activate_token_notified")

        // The two consumers differ only in their first constructor argument, which selects how
        // each Boolean is handled.
        activationCardViewModel.isSubmitEnabled().observe(this, ActivationCardConsumer<Boolean>(0, this))
        activationCardViewModel.isLoading().observe(this, ActivationCardConsumer<Boolean>(1, this))

        binding.lottieView.run {
            // Sets the lower bound of the animation to its start, so playback begins at progress
            // 0.
            setMinProgress(0.0f)
            playAnimation()
        }

        window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.WHITE
            navigationBarColor.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and up the light flag gives dark status-bar icons on the white
                    // bar; older versions keep the default icons.
                    decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }

    }

}
