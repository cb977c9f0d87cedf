/*
 * Hosts the screen for adding a charge card. It inflates a toolbar and a fragment container,
 * injects itself through a component built from the application, then gets AddChargeCardViewModel
 * and passes its navigation, result and error LiveData to three observers that each receive this
 * activity. Intent extras supply an optional scanned-card string and a request code. Injection has
 * to finish first because the view model factory is an injected field, and other code reaches the
 * view model through getViewModel only after onCreate has run.
 */
package com.brinobex.presentation.mobile.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.error2.ScreenTracker as ScreenAnalytics
import com.brinobex.businessapp.R
import app.core.common.skipWhileRestoring
import app.di.FragmentBuilderProvider
import com.brinobex.di.component.screen.AddChargeCardComponent
import com.brinobex.di.module.ui.screen.ListPresenter
import app.di.builders.ActivityBuilders
import app.di.builders.FragmentBuilders
import app.di.component.ComponentBuilder
import app.business.details.AddChargeCardViewModel
import javax.inject.Inject
import app.ui.observers.BaseThemedActivity
import app.ui.observers.BackPressListener
import app.ui.observers.ChargeCardActivationObserver
import app.ui.observers.ChargeCardErrorObserver
import app.ui.observers.ChargeCardStateObserver

class AddChargeCardActivity : BaseThemedActivity(), FragmentBuilders {

    @Inject
    lateinit var analytics: ScreenAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentComponentBuilders: FragmentBuilderProvider

    lateinit var fragmentContainer: FrameLayout

    private lateinit var addChargeCardViewModel: AddChargeCardViewModel

    /**
     * Null when the activity has no intent or the extra is missing; the extra is read once, on
     * first access.
     */
    val cardScanned by lazy {
        intent?.getStringExtra(CARD_SCANNED)?.let { it }
    }

    val requestCode by lazy {
        // Falls back to 0 when the launching intent carries no request code.
        intent.getIntExtra(AddChargeCardActivity.EXTRA_REQUEST_CODE, DEFAULT_REQUEST_CODE)
    }

    override fun fragmentBuilder(fragmentClass: Class<out Fragment>): ComponentBuilder<*, *> {
        return fragmentComponentBuilders.fragmentBuilder(fragmentClass)
    }

    override fun onBackPressed() {
            // Runs before super, so the view model is told while the activity is still alive;
            // super then does the default back handling.
            addChargeCardViewModel.checkOrderCanceled()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_charge_card)
        // The !! throws if the layout has no view with this id.
        val toolbar = findViewById<Toolbar>(R.id.add_charge_card_app_bar)!!
        toolbar.title = title
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_content_color_24dp)
        toolbar.setNavigationContentDescription(android.R.string.cancel)
        toolbar.setNavigationOnClickListener(BackPressListener(this))
        fragmentContainer = findViewById<FrameLayout>(R.id.fragment_container)!!
        // Throws ClassCastException unless the Application implements ActivityBuilders and returns
        // an AddChargeCardComponent.Builder for this class.
        val builder = (application as ActivityBuilders).activityBuilder(AddChargeCardActivity::class.java)
        (builder as AddChargeCardComponent.Builder)
            .withModule(ListPresenter())
            .build().session
            .buildSession()
            .inject(this)
        addChargeCardViewModel = ViewModelProviders.of(this, viewModelFactory).get(AddChargeCardViewModel::class.java)
        // The saved state is passed in so the navigation stream can be handled differently when
        // the activity is recreated.
        addChargeCardViewModel.navigation.skipWhileRestoring(savedInstanceState).observe(this, ChargeCardStateObserver(this))
        addChargeCardViewModel.addChargeCardResult.observe(this, ChargeCardActivationObserver(this))
        addChargeCardViewModel.errorState.observe(this, ChargeCardErrorObserver(this))
    }

    companion object {
        const val EXTRA_REQUEST_CODE = "extra_request_code"
        const val CARD_SCANNED = "card_scanned"

        private const val DEFAULT_REQUEST_CODE = 0

        @JvmStatic
        fun getViewModel(activity: AddChargeCardActivity) = activity.addChargeCardViewModel
    }
}
