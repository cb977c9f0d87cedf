/*
 * Injects this screen's dependencies, using a ListViewHolder module built around the fragment's
 * root view, and then binds the injected presenter through the inherited presenterBinding.
 * onCreateView only inflates the layout. The wiring waits for onActivityCreated, by which point
 * getView() returns the inflated view the module needs.
 */
package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinobex.businessapp.R;

import app.charging.ScopeHandle;
import app.charging2.ReportVehiclePresenter;
import app.presentation.SearchContract;
import app.addbankaccount.BaseStartFragment;
import app.presentation.injection.ReportMissingVehiclesFragmentInjector;
import app.di.fragment.ListViewHolder;
import app.mvp.presenter.binding.ViewPresenterBinding;

public class ReportMissingVehiclesFragment extends BaseStartFragment {
    /**
     * Filled by inject(this) and then passed to presenterBinding.bind, so it must be set before
     * that call.
     */
    public ViewPresenterBinding<SearchContract, ScopeHandle, ReportVehiclePresenter> presenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReportMissingVehiclesFragmentInjector.Builder builder = (ReportMissingVehiclesFragmentInjector.Builder) getComponentBuilder(ReportMissingVehiclesFragment.class);
        ((ReportMissingVehiclesFragmentInjector) builder.withModule(new ListViewHolder(getView())).build()).inject(this);
        presenterBinding.bind(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_missing_vehicles, container, false);
    }
}
