/*
 * Shows a screen with a toolbar, a content layout and one action button, tied to the transmission
 * view model held by the host activity. onActivityCreated runs after onCreateView has stored the
 * binding. It fetches that view model and observes its connectionState through
 * RestartStateObserver, then calls applyTopMargin with the toolbar and content layout and wires
 * the button. The button ends the host activity with a result code.
 */
package com.brinobex.presentation.hc.update.transmition;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;

import app.addbankaccount.BaseBindingFragment;
import firmware.update.ui.RestartStateObserver;
import app.update.flow.TransmitFirmwareUpdateViewModel;
import app.ext.common.CommonExtensionsKt;
import app.ui.binding.ProgressToolbarBinding2;
import app.ui.components.action.Action;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import x1.m.b.i;

public final class ChargePointRestartingFragment extends BaseBindingFragment {
    public static final int DEFAULT_CODE;
    /**
     * Set only in onCreateView; every method that reads it throws when it is still null.
     */
    public ProgressToolbarBinding2 binding;
    public TransmitFirmwareUpdateViewModel viewModel;

    /**
     * Static accessor that returns the binding, or throws when onCreateView hasn't set it.
     */
    public static final ProgressToolbarBinding2 requireBinding(ChargePointRestartingFragment chargePointRestartingFragment) {
        ProgressToolbarBinding2 progressToolbarBinding = chargePointRestartingFragment.binding;
        if (progressToolbarBinding != null) {
            return progressToolbarBinding;
        }
        i.g("binding");
        throw null;
    }

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        i.b(activity);
        // Scoped to the activity, so this fragment shares the instance, and its connectionState,
        // with any other fragment of the activity that requests this class.
        ViewModel model = ViewModelProviders.of(activity, null).get(TransmitFirmwareUpdateViewModel.class);
        i.c(model, "ViewModelProviders.of(ac…ateViewModel::class.java)");
        TransmitFirmwareUpdateViewModel transmitFirmwareUpdateViewModel = (TransmitFirmwareUpdateViewModel) model;
        this.viewModel = transmitFirmwareUpdateViewModel;
        // The observer is bound to the view lifecycle and given this fragment, and it is
        // registered before the binding is checked below.
        transmitFirmwareUpdateViewModel.connectionState.observe(getViewLifecycleOwner(), new RestartStateObserver<>(this));
        ProgressToolbarBinding2 progressToolbarBinding2 = this.binding;
        if (progressToolbarBinding2 == null) {
            i.g("binding");
            throw null;
        }
        // Both views come from the same binding, so the margin call needs onCreateView to have
        // inflated the layout first.
        Toolbar toolbar = progressToolbarBinding2.toolbar;
        i.c(toolbar, "binding.appBar");
        ProgressToolbarBinding2 progressToolbarBinding22 = this.binding;
        if (progressToolbarBinding22 != null) {
            ConstraintLayout constraintLayout = progressToolbarBinding22.contentLayout;
            i.c(constraintLayout, "binding.mainLayout");
            CommonExtensionsKt.applyTopMargin(toolbar, constraintLayout);
            ProgressToolbarBinding2 progressToolbarBinding23 = this.binding;
            if (progressToolbarBinding23 != null) {
                // setResult is called before finish because a result set after finishing is not
                // delivered to the caller; each call checks getActivity, so a press after the
                // fragment is detached does nothing.
                progressToolbarBinding23.actionButton.setActionRequired(new Action() {
                    @Override
                    public void perform() {
                        Fragment fragment = ChargePointRestartingFragment.this;
                        int defaultCode = ChargePointRestartingFragment.DEFAULT_CODE;
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.setResult(-1);
                        }
                        Activity activity1 = fragment.getActivity();
                        if (activity1 != null) {
                            activity1.finish();
                        }
                    }
                });
                return;
            } else {
                i.g("binding");
                throw null;
            }
        }
        i.g("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the binding first, gives it the view lifecycle owner so bound values update only
        // while the view lives, and returns its root.
        ProgressToolbarBinding2 progressToolbarBinding2 = (ProgressToolbarBinding2) g.d.a.a.a.x(inflater, "inflater", inflater, R.layout.fragment_charge_point_restarting, container, false, "DataBindingUtil.inflate(…          false\n        )");
        this.binding = progressToolbarBinding2;
        if (progressToolbarBinding2 != null) {
            progressToolbarBinding2.setLifecycleOwner(getViewLifecycleOwner());
            ProgressToolbarBinding2 progressToolbarBinding22 = this.binding;
            if (progressToolbarBinding22 != null) {
                View view = progressToolbarBinding22.getRoot();
                i.c(view, "binding.root");
                return view;
            }
            i.g("binding");
            throw null;
        }
        i.g("binding");
        throw null;
    }

    @Override
    public void onCleanup() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
