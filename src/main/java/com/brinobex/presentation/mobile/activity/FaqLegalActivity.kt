/*
 * Shows four FAQ and legal entries under a toolbar with a close icon. After binding the layout and
 * injecting through the FaqLegal component, it gives each entry a label string and a
 * FaqLegalClickListener built from an integer index and this activity. An AppInfo created for this
 * activity is kept in a field, and Java callers read it through appInfoOf.
 */
package com.brinobex.presentation.mobile.activity

import unnamed.FaqLegalClickListener
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.brinobex.businessapp.R
import app.ui.binding.BaseExternalLinksBinding as ActivityFaqLegalBinding
import app.di.subcomponents.FaqLegalActivityInjector as FaqLegalComponent
import app.di.modules.flow.FaqLegalModule
import app.di.builders.ActivityBuilders
import app.charging.events.EventTracker
import app.model.location.AppInfo
import javax.inject.Inject
import app.ui.observers.BaseThemedActivity

class FaqLegalActivity : BaseThemedActivity() {

    @Inject
    lateinit var viewModelFactory: EventTracker
    private lateinit var newMotion: AppInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityFaqLegalBinding>(this, R.layout.activity_faq_legal)
        binding.lifecycleOwner = this
        val builder = (application as ActivityBuilders).activityBuilder(FaqLegalActivity::class.java)
        (builder as FaqLegalComponent.Builder).withModule(FaqLegalModule())
            .build().injectFaqLegalActivity(this)
        val toolbar = binding.firstView.toolbar
        // Made the support action bar before its navigation icon and listener are set up.
        setSupportActionBar(toolbar)
        toolbar.title = toolbar.title
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
        toolbar.setNavigationContentDescription(android.R.string.cancel)
        // Closing only finishes the activity and does nothing else.
        toolbar.setNavigationOnClickListener { finish() }
        // Assigned before any entry gets its click listener, so it is in place by the time an
        // entry can be tapped.
        newMotion = AppInfo(this)
        binding.secondView.apply {
            setLabel(getString(R.string.faq_long))
            // The integer passed to each listener does not follow the view names: secondView is 0,
            // thirdView 1, fourthView 2, fifthView 3.
            root.setOnClickListener(FaqLegalClickListener(0, this@FaqLegalActivity))
        }
        binding.thirdView.apply {
            setLabel(getString(R.string.about))
            root.setOnClickListener(FaqLegalClickListener(1, this@FaqLegalActivity))
        }
        binding.fourthView.apply {
            setLabel(getString(R.string.onb_privacy))
            root.setOnClickListener(FaqLegalClickListener(2, this@FaqLegalActivity))
        }
        binding.fifthView.apply {
            setLabel(getString(R.string.terms_and_conditions))
            root.setOnClickListener(FaqLegalClickListener(3, this@FaqLegalActivity))
        }
    }

    companion object {
        @JvmStatic @JvmName("appInfoOf")
        fun getNewMotion(activity: FaqLegalActivity) = activity.newMotion
    }
}
