/*
 * Builds the access-preference screen inside HcMainActivity: once the view is inflated, it injects
 * dependencies through a subcomponent built around the binding and styles the toolbar. It then
 * wires three StatusView streams to handlers and two LiveData sources to observers. onCreateView
 * must run before onActivityCreated, because the latter reads the binding. Both view models come
 * from the activity's provider, so other fragments of that activity share them.
 */
package com.brinobex.presentation.hc.cp_management.access_preferences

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
import app.ui.binding.ToolbarRecyclerBinding
import app.ext.common.setNavigationIconColor
import com.brinobex.di.component.fragment.HcChargePointAccessPreferenceComponent
import app.viewmodel.factory.MapViewModelFactory
import com.brinobex.di.module.screen.fragment.HcChargePointAccessPreferenceModule
import app.addbankaccount.BaseBindingFragment
import app.obrenex.ObreNexViewModel
import app.hc.main.HcMainActivity
import app.home.chargepoint.viewmodel.MainViewModel
import app.presentation.StatusView
import app.hc.access_preferences.AccessPreferencesObserver
import app.hc.access_preferences.LoggingErrorHandler
import app.hc.access_preferences.NavigateToMoreObserver
import app.hc.access_preferences.ViewModelRefreshAction
import io.reactivex.rxkotlin.addTo
import unnamed.AccessPreferenceHandler
import javax.inject.Inject
import v1.c.n0.e

class HcChargePointAccessPreferenceFragment : BaseBindingFragment() {
    /**
     * Lateinit and assigned near the end of onActivityCreated, so any access before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ObreNexViewModel
    lateinit var sharedViewModel: MainViewModel
    private lateinit var binding: ToolbarRecyclerBinding


    /**
     * Set by the inject call and used only to create ObreNexViewModel, so it must not be read
     * before injection.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory


    @Inject
    lateinit var hcChargePointAccessPreferencesView: StatusView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (createSubcomponentBuilder(HcChargePointAccessPreferenceFragment::class.java) as HcChargePointAccessPreferenceComponent.Builder)
            .withModule(HcChargePointAccessPreferenceModule(binding))
            .build().inject(this)


        // The hosting activity must be HcMainActivity; any other host makes the cast below throw
        // ClassCastException.
        val toolbar = binding.toolbar
        (activity as HcMainActivity).setSupportActionBar(binding.toolbar)

        toolbar.title = this.getString(R.string.hc_access_preference)
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        toolbar.setNavigationIconColor(Color.BLACK)

        // view is read when the arrow is tapped, not now, and the tap pops this fragment off the
        // navigation back stack.
        toolbar.setNavigationOnClickListener { Navigation.findNavController(view!!).popBackStack() }


        binding.toolbar.applyTopMargin(binding.rootLayout)

        // Each returned disposable is kept in the inherited disposables collection so it can be
        // disposed together with the others.
        hcChargePointAccessPreferencesView.statusEvents()
            .e(AccessPreferenceHandler(1, this))
            .addTo(disposables)

        // Unlike the stream above, this one also gets LoggingErrorHandler.INSTANCE as a second
        // argument.
        hcChargePointAccessPreferencesView.statusChanges()
            .e(AccessPreferenceHandler(0, this), LoggingErrorHandler.INSTANCE)
            .addTo(disposables)

        hcChargePointAccessPreferencesView.refreshRequests()
            .e(ViewModelRefreshAction(this))
            .addTo(disposables)

        sharedViewModel = ViewModelProviders.of(activity!!).get(MainViewModel::class.java)

        // Also activity scoped, so the ObreNexViewModel and its state outlive this fragment
        // when it is popped and shown again.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(ObreNexViewModel::class.java)

        // Observing with viewLifecycleOwner instead of the fragment removes these observers when
        // the view is destroyed, so a re-created view does not stack duplicates.
        viewModel.steps.observe(viewLifecycleOwner, AccessPreferencesObserver<Any>(this))

        sharedViewModel.cpConnectionState.observe(viewLifecycleOwner, NavigateToMoreObserver<Any>(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_hc_charge_point_access_preferences,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCleanup() {

    }
}
