/*
 * Hosts the payment-accounts flow in a fragment container under a toolbar that closes through
 * PaymentAccountsCloseListener. onCreate finds the views, injects the activity through a component
 * built with a new PaymentAccountsModule and then gets AddPaymentAccountViewModel. The ViewModel's
 * state goes to PaymentAccountsEventObserver and its errors to a toast observer. The ViewModel is
 * kept in a field so other code can reach it. Fragments get component builders and the screen
 * tracker from this activity once injection has run.
 */
package com.brinobex.presentation.mobile.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.error2.ScreenTracker as ScreenAnalytics
import app.core.common.skipWhileRestoring
import app.di.FragmentBuilderProvider
import app.di.builders.ActivityBuilders
import app.di.builders.FragmentBuilders
import app.core.di.component.screen.PaymentAccountsComponent
import app.core.di.module.screen.activity.PaymentAccountsModule
import app.ui.observers.BaseThemedActivity
import app.ui.observers.PaymentAccountsCloseListener
import app.ui.observers.PaymentAccountsEventObserver
import app.ui.observers.PaymentAccountsToastObserver
import app.business.details.AddPaymentAccountViewModel
import com.brinobex.businessapp.R
import javax.inject.Inject

class PaymentAccountsActivity : BaseThemedActivity(), FragmentBuilders {
    companion object {
        /**
         * Holds the constant 0 and is not read anywhere in this class.
         */
        const val defaultFlag = 0
        @JvmStatic
        fun getFragmentContainer(activity: PaymentAccountsActivity) = activity.fragmentContainer
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var fragmentComponentBuilders: FragmentBuilderProvider
    @Inject
    internal lateinit var screenAnalytics: ScreenAnalytics
    /**
     * Returns the injected tracker; calling it before onCreate's injection throws on the
     * uninitialized lateinit.
     */
    fun getScreenAnalytics() = screenAnalytics

    override fun fragmentBuilder(fragmentClass: Class<out Fragment>) = fragmentComponentBuilders.fragmentBuilder(fragmentClass)

    lateinit var fragmentContainer: FrameLayout
    /**
     * Assigned in onCreate after injection; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: AddPaymentAccountViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_accounts)
        val appBar: Toolbar = findViewById<Toolbar>(R.id.payment_accounts_app_bar)!!
        appBar.title = title
        appBar.setNavigationIcon(R.drawable.ic_close_24dp)
        appBar.setNavigationContentDescription(android.R.string.cancel)
        appBar.setNavigationOnClickListener(PaymentAccountsCloseListener(this))
        // The !! fails fast if the layout has no fragment_container view.
        fragmentContainer = findViewById<FrameLayout>(R.id.fragment_container)!!

        ((application as ActivityBuilders).activityBuilder(PaymentAccountsActivity::class.java) as PaymentAccountsComponent.Builder)
                .withModule(PaymentAccountsModule())
                .build()
                .subcomponent
                .createComponent()
                .inject(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddPaymentAccountViewModel::class.java)

        // state is passed the saved state through skipWhileRestoring, while error is observed
        // directly without it.
        viewModel.state.skipWhileRestoring(savedInstanceState).observe(this, PaymentAccountsEventObserver(this))
        viewModel.error.observe(this, PaymentAccountsToastObserver(this))
    }

}
