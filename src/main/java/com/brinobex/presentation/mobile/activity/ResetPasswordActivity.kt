/*
 * Runs the reset-password screen: it injects the activity, gets AccountSetupViewModel and feeds
 * its uiState to ResetPasswordStateObserver. Optional intent extras prefill the email and supply a
 * reset token. The observer is registered before the content view is set and before the extras are
 * read, so a state set from an extra reaches it once the activity starts. The toolbar's back arrow
 * finishes the activity.
 */
package com.brinobex.presentation.mobile.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.error2.ScreenTracker as ScreenAnalytics
import app.ui.binding.ToolbarBinding
import app.core.common.skipWhileRestoring
import app.di.builders.ActivityBuilders
import app.di.subcomponents.ChargeHistoryComponent as ResetPasswordComponent
import app.di.modules.flow.ChargeHistoryModule as ResetPasswordModule
import app.ui.observers.BaseThemedActivity
import app.ui.observers.ResetPasswordStateObserver
import app.business.details.AccountSetupViewModel
import app.business.details.Placeholder
import com.brinobex.businessapp.R
import javax.inject.Inject

class ResetPasswordActivity : BaseThemedActivity() {
    companion object {
        /**
         * Holds the constant 0 and is not read anywhere in this class.
         */
        const val defaultFlag = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var screenAnalytics: ScreenAnalytics
    private lateinit var binding: ToolbarBinding
    private lateinit var viewModel: AccountSetupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ((application as ActivityBuilders).activityBuilder(ResetPasswordActivity::class.java) as ResetPasswordComponent.Builder)
            .withModule(ResetPasswordModule())
                .build()
                .subcomponent
                .inflate()
                .also { it.inject(this) }

        // Records the screen only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            screenAnalytics.trackScreen(this, "reset_password")
        }

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountSetupViewModel::class.java)
        viewModel.uiState.skipWhileRestoring(savedInstanceState).observe(this, ResetPasswordStateObserver<Any>(this))

        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        binding.lifecycleOwner = this

        intent?.getStringExtra("com.brinobex.presentation.mobile.activity.EXTRA_EMAIL")?.let {
            // postValue delivers the email later on the main thread, after onCreate has returned.
            viewModel.email.postValue(it)
        }

        intent?.getStringExtra("com.brinobex.presentation.mobile.activity.EXTRA_ACTIVATION_CODE")?.let {
            // When a token is present, uiState is set to Hidden at once with setValue, replacing
            // any earlier state before the observer first receives it.
            viewModel.resetToken = it
            viewModel.uiState.value = Placeholder.Hidden
        }

        setSupportActionBar(binding.toolbar)
        binding.toolbar.run {
            setNavigationIcon(R.drawable.ic_arrow_back_content_color_24dp)
            setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@ResetPasswordActivity.finish()
                }
            })
        }
    }

    /**
     * Overrides the BaseThemedActivity hook to return false for this screen.
     */
    override fun shouldApplyTheme() = false


}
