/*
 * Builds the FAQ and legal screen inside HcMainActivity. Once the binding is inflated, it injects
 * a ReviewView through a component whose module wraps that binding, then styles the toolbar. It
 * links four ReviewView click streams to FaqLegalClickHandler instances that differ only in their
 * integer argument. Unlike the access-preference screen, it uses no view model factory and only
 * the activity's shared MainViewModel.
 */
package com.brinobex.presentation.hc.faq_legal

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.brinobex.businessapp.R
import app.ext.common.applyTopMargin
import app.ui.binding.RecyclerBinding
import app.ext.common.setNavigationIconColor
import com.brinobex.di.component.fragment.HcFaqsLegalComponent
import app.di.fragment.BindingHolder2
import app.addbankaccount.BaseBindingFragment
import app.hc.main.HcMainActivity
import app.home.chargepoint.viewmodel.MainViewModel
import app.presentation.ReviewView
import io.reactivex.rxkotlin.addTo
import unnamed.FaqLegalClickHandler
import javax.inject.Inject
import v1.c.n0.e

class HcFaqsLegalFragment : BaseBindingFragment() {
    lateinit var sharedViewModel: MainViewModel
    /**
     * Set in onCreateView and read in onActivityCreated, which Android calls afterwards; reading
     * it earlier throws.
     */
    private lateinit var binding: RecyclerBinding

    @Inject
    lateinit var hcFaqLegalView: ReviewView


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (createSubcomponentBuilder(HcFaqsLegalFragment::class.java) as HcFaqsLegalComponent.Builder)
            .withModule(BindingHolder2(binding))
            .build()
            .inject(this)


        val toolbar = binding.toolbar
        (activity as HcMainActivity).setSupportActionBar(binding.toolbar)

        toolbar.title = this.getString(R.string.hc_faq)
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        toolbar.setNavigationIconColor(Color.BLACK)

        // view is read only when the back arrow is tapped, and the tap pops this screen off the
        // navigation back stack.
        toolbar.setNavigationOnClickListener { Navigation.findNavController(view!!).popBackStack() }

        // The root is cast to ConstraintLayout, so the layout's root must be one or this line
        // throws.
        binding.toolbar.applyTopMargin(binding.root as androidx.constraintlayout.widget.ConstraintLayout)

        // These handlers read sharedViewModel only when they fire. It is assigned at the end of
        // this method, so no click can be handled before that assignment. The view's four streams
        // follow its links: faq, about, privacy, then terms.
        hcFaqLegalView.refreshRequests()
            .e(FaqLegalClickHandler(0, this))
            .addTo(disposables)

        hcFaqLegalView.confirmClicks()
            .e(FaqLegalClickHandler(1, this))
            .addTo(disposables)

        hcFaqLegalView.cancelClicks()
            .e(FaqLegalClickHandler(2, this))
            .addTo(disposables)

        hcFaqLegalView.submitClicks()
            .e(FaqLegalClickHandler(3, this))
            .addTo(disposables)

        // No factory is passed, so the default one creates MainViewModel, and the instance is
        // shared with other fragments of the same activity.
        sharedViewModel = ViewModelProviders.of(activity!!).get(MainViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent lets the fragment manager add the root to container.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_hc_faq_legal, container, false)

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCleanup() {

    }
}
