/*
 * Shows the charge-point management screen inside the home-charging main activity. onCreateView
 * inflates the binding, and onActivityCreated, which runs after it, injects the fragment with that
 * binding. It then sets the toolbar up as the activity's action bar with a back arrow and connects
 * LiveData from two activity-scoped view models to six observers bound to the view lifecycle.
 * Click streams from the injected DetailView for delete, edit, close and save are each subscribed
 * with a ChargePointManagementActions given a distinct index from 0 to 3. Those subscriptions are
 * collected in the inherited disposables.
 */
package com.brinobex.presentation.hc.cp_management

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.brinobex.businessapp.R
import com.brinobex.di.component.fragment.HcChargePointManagementFragmentComponent
import app.viewmodel.factory.MapViewModelFactory
import app.di.fragment.EmptyBinding
import app.addbankaccount.BaseBindingFragment
import app.chargepoint.access.ChargePointAccessViewModel
import app.hc.main.HcMainActivity as HomeChargingMainActivity
import app.home.chargepoint.viewmodel.MainViewModel
import app.presentation.DetailView
import app.ext.common.applyTopMargin
import app.ui.binding.ToolbarRecyclerBinding2
import app.ext.common.setNavigationIconColor
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import unnamed.ChargePointManagementActions
import cp.management.observers.CanUseFeaturesObserver
import cp.management.observers.CpActionObserver
import cp.management.observers.CpEventObserver
import cp.management.observers.CpNavigationObserver
import cp.management.observers.CpStateObserver
import cp.management.observers.MoreNavigationObserver

class HcChargePointManagementFragment : BaseBindingFragment() {

    @Inject
    lateinit var hcChargePointManagementView: DetailView

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private lateinit var binding: ToolbarRecyclerBinding2
    lateinit var viewModel: ChargePointAccessViewModel
    lateinit var sharedViewModel: MainViewModel

    /**
     * Relies on onCreateView having already assigned binding, since this lateinit field is used
     * both for injection and for the toolbar.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (createSubcomponentBuilder(HcChargePointManagementFragment::class.java) as HcChargePointManagementFragmentComponent.Builder)
            .withModule(EmptyBinding(binding))
            .build()
            .inject(this)

        binding.toolbar.apply {
            (activity as HomeChargingMainActivity).setSupportActionBar(binding.toolbar)
            title = getString(R.string.hc_cp_management)

            setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
            setNavigationIconColor(Color.BLACK)
            setNavigationOnClickListener {
                Navigation.findNavController(view!!)
                    .navigateUp()
            }
        }.applyTopMargin(binding.root as androidx.constraintlayout.widget.ConstraintLayout)

        /**
         * Shared with the hosting activity
         */
        sharedViewModel = ViewModelProviders.of(activity!!).get(MainViewModel::class.java)

        // Uses the injected factory and the activity as owner, so the instance outlives this
        // fragment's view and is shared with other fragments in the same activity.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory)
            .get(ChargePointAccessViewModel::class.java)

        // Observers use viewLifecycleOwner rather than the fragment itself, so they are removed
        // when the view is destroyed and are not added twice when it is recreated.
        viewModel.chargePointAccess.observe(
            viewLifecycleOwner,
            CpStateObserver<Any>(this)
        )

        viewModel.lockStateLive.observe(viewLifecycleOwner, CpEventObserver<Any>(this))

        viewModel.accessStateLive.observe(viewLifecycleOwner, CpNavigationObserver<Any>(this))

        sharedViewModel.firmwareUpdate.observe(viewLifecycleOwner, CpActionObserver<Any>(this))

        sharedViewModel.featureAccess.observe(viewLifecycleOwner, CanUseFeaturesObserver<Any>(this))

        sharedViewModel.cpConnectionState.observe(viewLifecycleOwner, MoreNavigationObserver<Any>(this))

        // Each subscription goes into the inherited disposables, so it can be cleared together
        // with the fragment's other subscriptions.
        hcChargePointManagementView.run {
            deleteClicks()
                .subscribeBy(onNext = ChargePointManagementActions(0, this@HcChargePointManagementFragment))
                .addTo(disposables)
            editClicks()
                .subscribeBy(onNext = ChargePointManagementActions(1, this@HcChargePointManagementFragment))
                .addTo(disposables)
            closeClicks()
                .subscribeBy(onNext = ChargePointManagementActions(2, this@HcChargePointManagementFragment))
                .addTo(disposables)
            saveClicks()
                .subscribeBy(onNext = ChargePointManagementActions(3, this@HcChargePointManagementFragment))
                .addTo(disposables)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_hc_charge_point_management, container, false)

        return binding.root
    }

    override fun onCleanup() {
    }

    override fun onDestroyView() {
        hcChargePointManagementView.run()
        super.onDestroyView()
    }
}
