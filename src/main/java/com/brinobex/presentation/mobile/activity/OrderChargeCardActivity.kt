/*
 * Hosts the charge-card ordering flow in a fragment container under a toolbar whose close icon
 * uses OrderChargeCardCloseListener. onCreate finds the views, injects the activity through its
 * screen component and then gets CheckoutViewModel from the injected factory. uiActions and
 * uiEvents go to the two observers. Fragments reach their component builders through
 * fragmentBuilder, which works only after injection in onCreate.
 */
package com.brinobex.presentation.mobile.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.core.common.skipWhileRestoring
import app.di.FragmentBuilderProvider
import app.di.builders.ActivityBuilders
import app.di.builders.FragmentBuilders
import app.core.di.component.screen.OrderChargeCardComponent
import app.ui.observers.BaseThemedActivity
import app.ui.observers.ChargeCardActionObserver
import app.ui.observers.ChargeCardErrorObserver2
import app.ui.observers.OrderChargeCardCloseListener
import app.business.details.CheckoutViewModel
import com.brinobex.businessapp.R
import javax.inject.Inject

class OrderChargeCardActivity : BaseThemedActivity(), FragmentBuilders {
    companion object {
        @JvmStatic
        fun getFragmentContainer(activity: OrderChargeCardActivity) = activity.fragmentContainer
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var fragmentComponentBuilders: FragmentBuilderProvider

    /**
     * Delegates to the injected provider, so any call before injection in onCreate fails on the
     * uninitialized lateinit.
     */
    override fun fragmentBuilder(fragmentClass: Class<out Fragment>) = fragmentComponentBuilders.fragmentBuilder(fragmentClass)

    lateinit var fragmentContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_charge_card)
        // The !! fails fast with a NullPointerException if the layout has no app_bar view.
        val appBar: Toolbar = findViewById<Toolbar>(R.id.app_bar)!!
        // Copies the activity's title onto the toolbar, since the toolbar is not set as the
        // support action bar.
        appBar.title = title
        appBar.setNavigationIcon(R.drawable.ic_close_24dp)
        appBar.setNavigationContentDescription(android.R.string.cancel)
        appBar.setNavigationOnClickListener(OrderChargeCardCloseListener(this))
        fragmentContainer = findViewById<FrameLayout>(R.id.fragment_container)!!

        ((application as ActivityBuilders).activityBuilder(OrderChargeCardActivity::class.java) as OrderChargeCardComponent.Builder)
                .build()
                .subcomponent
                .inflate()
                .inject(this)

        val viewModel = ViewModelProviders.of(this, viewModelFactory).get(CheckoutViewModel::class.java)

        // uiActions is passed the saved state through skipWhileRestoring; uiEvents is observed
        // directly without it.
        viewModel.uiActions.skipWhileRestoring(savedInstanceState).observe(this, ChargeCardActionObserver(this))
        viewModel.uiEvents.observe(this, ChargeCardErrorObserver2(this))
    }

}
