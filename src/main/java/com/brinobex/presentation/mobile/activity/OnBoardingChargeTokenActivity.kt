/*
 * Shows a three-button onboarding screen bound to RemoteConfigViewModel, whose LiveData decides
 * when the screen closes or reports success. Injection must run before the ViewModel lookup,
 * because the factory is an injected field. The register button posts to logoutResult, which the
 * observer here turns into RESULT_OK. The sign-out button calls logoutUser, and a logoutEvent
 * finishes the activity. The company-code button starts SetupCompanyCodeActivity, and an OK result
 * from it makes this screen return OK and close.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.ui.binding.ThreeButtonBindingBase
import app.core.common.skipWhileRestoring
import app.di.builders.ActivityBuilders
import app.di.subcomponents.FavoritesComponent as OnBoardingAccountComponent
import app.ui.observers.BaseThemedActivity
import app.ui.observers.ChargeTokenStateObserver
import app.ui.observers.OnboardingCompleteObserver
import app.business.details.RemoteConfigViewModel
import app.charging.events.EventTracker
import app.ui.components.action.Action
import com.brinobex.businessapp.R
import javax.inject.Inject

class OnBoardingChargeTokenActivity : BaseThemedActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var fragmentInjector: EventTracker

    /**
     * onActivityResult handles this code the same way as companyCodeRequestCode, so an OK result
     * under either code closes the screen with RESULT_OK.
     */
    val chargeTokenRequestCode = 1
    val companyCodeRequestCode = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The binding is created before injection and is used afterwards to style the root view
        // and to attach button actions.
        val binding = DataBindingUtil.setContentView<ThreeButtonBindingBase>(this, R.layout.activity_on_boarding_account)

        // Lets LiveData expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        // Build the screen component and inject this activity
        ((application as ActivityBuilders).activityBuilder(OnBoardingChargeTokenActivity::class.java) as OnBoardingAccountComponent.Builder)
                .build().subcomponent.build().inject(this)

        val viewModel = ViewModelProviders.of(this, viewModelFactory).get(RemoteConfigViewModel::class.java)

        // Any logoutEvent emission closes the screen; the value itself is ignored.
        viewModel.logoutEvent.skipWhileRestoring(savedInstanceState).observe(this, Observer {
            finish()
        })

        // This only sets the result and does not finish, so the screen stays open until something
        // else ends it.
        viewModel.logoutResult.skipWhileRestoring(savedInstanceState).observe(this, Observer {
            setResult(Activity.RESULT_OK)
        })

        viewModel.forceUpdate.observe(this, ChargeTokenStateObserver(this))

        viewModel.lanleViaSupport.observe(this, OnboardingCompleteObserver(this))

        // The white status bar needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, or statusBarColor has no
        // effect.
        with(binding.root) {
            val window = this@OnBoardingChargeTokenActivity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.WHITE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and up this gives dark status-bar icons on the white bar; the
                // assignment replaces any other systemUiVisibility flags on the root.
                systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        binding.run {
            registerButton.setActionRequired(ConfirmTokenAction(viewModel))
            companyCodeButton.setActionRequired(object : Action {
                override fun perform() {
                    startActivityForResult(Intent(this@OnBoardingChargeTokenActivity, SetupCompanyCodeActivity::class.java), companyCodeRequestCode)
                }
            })
            signOutButton.setActionRequired(ClearTokenAction(viewModel))
        }
    }

    /**
     * Results other than RESULT_OK under a known code are ignored, so the user stays here; unknown
     * request codes go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            chargeTokenRequestCode, companyCodeRequestCode -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    else -> {}
                }

            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }

    }


    class ConfirmTokenAction(private val viewModel: RemoteConfigViewModel) : Action {
        override fun perform() {
            // postValue delivers later on the main thread, so the logoutResult observer in
            // onCreate sets RESULT_OK after this returns.
            viewModel.logoutResult.postValue(Unit)
        }
    }

    class ClearTokenAction(private val viewModel: RemoteConfigViewModel) : Action {
        override fun perform() {
            viewModel.logoutUser()
        }
    }
}
