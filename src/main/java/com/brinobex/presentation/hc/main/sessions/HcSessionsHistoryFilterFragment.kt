/*
 * Shows the filter screen for the home-charging session history and routes the user's filter
 * choices back out. onCreateView inflates the layout into binding, and onActivityCreated then
 * needs that binding to build the injection module, so the two calls must run in that order. It
 * sets up the toolbar, then reads the current filter state and device list once from the
 * activity-scoped MainViewModel and hands both to the injected ReportFormView. Item selections
 * from that view are passed, with an ApplyFilterFunction bound to this fragment, to v1.c.n0.a.e,
 * and the result goes to v1.c.l0.a.b with disposables.
 */
package com.brinobex.presentation.hc.main.sessions

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import app.presentation.injection.HcSessionsHistoryFilterFragmentInjector
import app.core.di.module.screen.fragment.HcSessionsHistoryFilterModule
import app.addbankaccount.BaseBindingFragment
import app.hc.main.HcMainActivity as HomeChargingMainActivity
import g.a.b.e.a.history.ApplyFilterFunction
import app.home.chargepoint.viewmodel.MainViewModel
import app.presentation.ReportFormView
import app.ui.binding.SessionHistoryFilterBaseBinding
import app.ext.common.setNavigationIconColor
import com.brinobex.businessapp.R
import javax.inject.Inject

class HcSessionsHistoryFilterFragment : BaseBindingFragment() {

    /**
     * Assigned only in onCreateView, so any read before that throws for an uninitialized lateinit.
     */
    lateinit var binding: SessionHistoryFilterBaseBinding
    /**
     * Taken from the activity's ViewModel store, so every fragment of the same activity sees this
     * same MainViewModel instance.
     */
    lateinit var sharedViewModel: MainViewModel

    @Inject
    lateinit var hcSessionHistoryFilterView: ReportFormView

    /**
     * The injected ReportFormView is built by a module from binding, which is why injection comes
     * first and only after onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ((createSubcomponentBuilder(HcSessionsHistoryFilterFragment::class.java)
                as HcSessionsHistoryFilterFragmentInjector.Builder)
                .withModule(HcSessionsHistoryFilterModule(binding))
                .build() as HcSessionsHistoryFilterFragmentInjector).inject(this)

        binding.appBar.run {
            (activity as HomeChargingMainActivity).setSupportActionBar(binding.appBar)
            title = getString(R.string.hc_session_history_filter_title)
            setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
            setNavigationIconColor(Color.BLACK)
            setNavigationOnClickListener {
                // view is non-null while the toolbar can be clicked, and popBackStack returns to
                // the previous destination.
                Navigation.findNavController(this@HcSessionsHistoryFilterFragment.view!!).popBackStack()
            }
        }

        sharedViewModel = ViewModelProviders.of(activity!!).get(MainViewModel::class.java)
        // This is a one-time read of value, not an observation, so it may be null and later
        // changes are not shown.
        val filters = sharedViewModel.hcState.value
        val sessions = sharedViewModel.devices
        hcSessionHistoryFilterView.showDetails(filters, sessions)

        v1.c.l0.a.b(v1.c.n0.a.e(hcSessionHistoryFilterView.itemSelections(),
                ApplyFilterFunction(this), null, null, 6), disposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hc_session_history_filter, container, false)
        return binding.root
    }

    override fun onCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
