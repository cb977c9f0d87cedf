/*
 * Shows the login screen. It binds the layout, makes the binding's toolbar the action bar with a
 * back arrow that finishes the activity, and injects itself through a SecurityComponent-built
 * subcomponent. On a fresh start it records a "login" screen view, then passes the view model's
 * actions stream to LoginNavigationObserver.
 */
package com.brinobex.presentation.mobile.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.error2.ScreenTracker as ScreenAnalytics
import com.brinobex.businessapp.R
import app.ui.binding.ToolbarScrollBinding2 as ActivityLoginBinding
import app.core.common.skipWhileRestoring
import app.di.subcomponents.SecurityComponent as LoginComponent
import app.di.modules.flow.SecurityModule as LoginModule
import app.di.builders.ActivityBuilders
import app.business.details.LoginViewModel as LoginViewModelImpl
import app.business.details.PasswordResetContract
import javax.inject.Inject
import app.ui.observers.BaseThemedActivity
import app.ui.observers.LoginNavigationObserver

class LoginActivity : BaseThemedActivity() {
    /**
     * Returns false to the base class's shouldApplyTheme hook.
     */
    override fun shouldApplyTheme(): Boolean = false
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var screenAnalytics: ScreenAnalytics
    lateinit var binding: ActivityLoginBinding
    private lateinit var viewModel: PasswordResetContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_content_color_24dp)
            setNavigationOnClickListener { finish() }
        }

        (application as ActivityBuilders)
            .activityBuilder(LoginActivity::class.java)
            .also {(it as LoginComponent.Builder)
                .withModule(LoginModule())
                .build().subcomponent
                .build()
                .injectLoginActivity(this)
            }
        // A null bundle means a fresh start, so a recreation after a configuration change does not
        // record the screen again.
        if (savedInstanceState == null) {
            screenAnalytics.trackScreen(this, "login")
        }

        // Obtained as the concrete LoginViewModel class but stored as PasswordResetContract; it
        // needs the injected factory, so it must come after injection.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModelImpl::class.java)
        viewModel.actions.skipWhileRestoring(savedInstanceState).observe(this, LoginNavigationObserver<Any>(this))
    }
}
