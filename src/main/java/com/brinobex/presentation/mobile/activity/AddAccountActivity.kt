/*
 * Runs the add-account screen and adapts its toolbar and status bar to the flow's UI state.
 * onCreate inflates the layout, reads an optional ChargeCode source and activation code from the
 * intent, injects dependencies through a Profile component, and creates AddAccountViewModel. Its
 * state and navigation LiveData go to observers that receive this activity, which calls back
 * through CardStatusListener and CardErrorListener. onCardStatus pushes a ProgressIndicator into
 * the binding. onCardError sets the status bar color and toolbar look for each UiAction. A result
 * from request code 1 with RESULT_OK is passed back as this activity's result, and the activity
 * finishes.
 */
package com.brinobex.presentation.mobile.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.business.details.AddAccountViewModel
import app.business.details.StateHolder.ProgressIndicator
import app.business.details.StateHolder.UiAction
import app.charging.ChargeCode
import app.charging.events.EventTracker
import app.charging.model.ThemeAttributeResolver
import app.error2.ScreenTracker as ScreenAnalytics
import app.core.common.skipWhileRestoring
import app.main.ui.common.statusbar.StatusBarController
import app.ui.binding.ToolbarScrollBinding
import app.ui.observers.AddAccountEventObserver
import app.ui.observers.AddAccountStateObserver
import app.ui.observers.BaseThemedActivity
import app.ui.observers.CardErrorListener
import app.ui.observers.CardStatusListener
import com.brinobex.businessapp.R
import app.di.builders.ActivityBuilders
import app.di.activity.AddAccountInjector
import app.di.subcomponents.ProfileComponent
import app.di.modules.flow.ProfileModule
import javax.inject.Inject

class AddAccountActivity : BaseThemedActivity(), CardErrorListener, CardStatusListener {
    override fun shouldApplyTheme(): Boolean {
        return false
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appComponent: EventTracker

    @Inject
    lateinit var screenAnalytics: ScreenAnalytics

    lateinit var viewModel: AddAccountViewModel
    lateinit var binding: ToolbarScrollBinding
    /**
     * Null when the intent's code matches no ChargeCode value.
     */
    @JvmField var source: ChargeCode? = null

    override fun onCardStatus(indicator: ProgressIndicator) {
        // The binding's lifecycleOwner is set in onCreate, so layout expressions using model
        // refresh on this assignment.
        binding.model = indicator;
    }

    override fun onCardError(appBar: UiAction) {
        val uiController = StatusBarController(this, binding.root);
        val themeAttributeResolver = ThemeAttributeResolver(this)
        // The status bar color changes only on API 23 and up: Dismiss uses the theme's
        // tab_background_color with false, and any other action uses white with true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when (appBar) {
                is UiAction.Dismiss -> {
                    uiController.setColor(
                        themeAttributeResolver.resolveThemeAttribute(R.attr.tab_background_color),
                        false
                    )
                }
                else -> {
                    uiController.setColor(Color.WHITE, true)
                }
            }
        }


        val toolbar = binding.toolbar

        // Dismiss and Cancel hide the toolbar, and only NavigateBack shows it. Other Navigation
        // subtypes and any other action leave its visibility as it was.
        when (appBar) {
            is UiAction.Dismiss -> {
                toolbar.visibility = View.GONE
            }

            is UiAction.Cancel -> {
                toolbar.visibility = View.GONE
            }
            is UiAction.Navigation -> {
                when (appBar) {
                    is UiAction.Navigation.NavigateBack -> {
                        toolbar.visibility = View.VISIBLE
                        toolbar.title = " "
                        toolbar.context.setTheme(R.style.NewMotionOverlayAppBarAddAccountFlow)
                        toolbar.setBackgroundColor(Color.WHITE)
                        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_content_color_24dp)
                        // With two back stack entries, a tap pops to one. With zero entries, the
                        // activity finishes instead.
                        toolbar.setNavigationOnClickListener {
                            if (supportFragmentManager.backStackEntryCount > 0) {
                                supportFragmentManager.popBackStack()
                            } else
                                finish()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * A result for this request with any code other than RESULT_OK is ignored and the activity
     * stays open; results for other request codes go to super.
     */
    @JvmField val requestCode = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        System.loadLibrary("keys")
        // Inflated first, because the card callbacks and lifecycleOwner below all use the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_account)

        binding.lifecycleOwner = this

        source = intent?.let {
            // Defaults to 0 when the extra is absent, for example when createIntent got no source,
            // so the lookup searches for a ChargeCode whose code is 0.
            val extraSource = it.getIntExtra(EXTRA_SOURCE, 0)
            ChargeCode.values().find { it.getCode() == extraSource }
        }

        val componentBuilder =
            (application as ActivityBuilders).activityBuilder(AddAccountActivity::class.java)
        // Injection must finish before the next use of viewModelFactory.
        val subComponent = (componentBuilder as ProfileComponent.Builder).withModule(ProfileModule()).build()
            .subcomponent
            .build()
        val injector = subComponent as AddAccountInjector
        injector.inject(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddAccountViewModel::class.java)
        viewModel.forceUpdateState.observe(this, AddAccountStateObserver(this))
        // Receives savedInstanceState, which is non-null only when the activity is recreated.
        viewModel.navigationEvents.skipWhileRestoring(savedInstanceState).observe(this, AddAccountEventObserver(this))

        // createIntent does not set this extra. When some other intent carries it, the code goes
        // to the view model once the view model exists.
        intent?.let {
            val activationCode = it.getStringExtra(EXTRA_ACTIVATION_CODE)
            if (activationCode != null) {
                viewModel.didReceiveCode(activationCode)
            }
        }
    }

    companion object {
        const val initialValue = 0

        private const val EXTRA_SOURCE = "com.brinobex.presentation.mobile.activity.EXTRA_SOURCE"

        private const val EXTRA_ACTIVATION_CODE = "com.brinobex.presentation.mobile.activity.EXTRA_ACTIVATION_CODE"

        /**
         * With a null source no extra is added, so onCreate falls back to the code-0 lookup.
         */
        fun createIntent(context: Context, source: ChargeCode? = null): Intent {
            return Intent(context, AddAccountActivity::class.java).apply {
                source?.let {
                    putExtra(EXTRA_SOURCE, it.getCode())
                }
            }
        }
    }
}
