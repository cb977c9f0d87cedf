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
import javax.inject.Inject
import v1.c.l0.b
import v1.c.n0.e

class HcFaqsLegalFragment : BaseBindingFragment() {
    private lateinit var sharedViewModel: MainViewModel
    private lateinit var binding: RecyclerBinding

    @Inject
    lateinit var hcFaqLegalView: ReviewView


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (createSubcomponentBuilder(HcFaqsLegalFragment::class.java) as HcFaqsLegalComponent.Builder)
            .withModule(BindingHolder2(binding))
            .build()
            .inject(this)


        val toolbar = binding.appBar
        (activity as HcMainActivity).setSupportActionBar(binding.appBar)

        toolbar.title = this.getString(R.string.hc_faq)
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        toolbar.setNavigationIconColor(Color.BLACK)

        toolbar.setNavigationOnClickListener { Navigation.findNavController(view!!).popBackStack() }

        binding.appBar.applyTopMargin(binding.mainLayout)

        // These lambdas read sharedViewModel only when they fire. It is assigned at the end of
        // this method, so no event can be handled before that assignment.
        hcFaqLegalView.refreshRequests()
            .e({ sharedViewModel.process(FaqLegalAction.Render(1)) })
            .b(disposables)

        hcFaqLegalView.confirmClicks()
            .e({
                // Confirm stages Terms(1) first, then submits the same state, so the submit sees
                // the staged value.
                val state = FaqLegalState.Terms(1)
                sharedViewModel.process(FaqLegalAction.Stage(state))
                sharedViewModel.process(FaqLegalAction.Submit(state))
            })
            .b(disposables)

        hcFaqLegalView.cancelClicks()
            .e({
                // Cancel stages Terms(0) but does not submit it, then leaves this screen for the
                // favorites fragment.
                sharedViewModel.process(FaqLegalAction.Stage(FaqLegalState.Terms(0)))
                Navigation.findNavController(view!!).navigate(R.id.hc_favorites_fragment)
            })
            .b(disposables)


        hcFaqLegalView.submitClicks()
            .e({
                // Unlike cancel, this stages and submits Terms(0) and stays on this screen.
                sharedViewModel.process(FaqLegalAction.Stage(FaqLegalState.Terms(0)))
                sharedViewModel.process(FaqLegalAction.Submit(FaqLegalState.Terms(0)))
            })
            .b(disposables)



        // Activity scoped, so the FAQ actions go to the same MainViewModel the other
        // HcMainActivity fragments use.
        sharedViewModel = ViewModelProviders.of(activity!!).get(MainViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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
