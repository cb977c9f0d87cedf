/*
 * Shows the reset-password email check screen. The state is bound from the activity-scoped
 * AccountSetupViewModel, and a message view fades in after a fixed delay. onCreateView inflates
 * and stores the binding, and onActivityCreated then reads it to set the state and start the
 * animation.
 */
package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;

import app.business.details.AccountSetupViewModel;
import app.business.details.ViewModelMarker;
import app.addbankaccount.BaseBindingFragment;
import app.ui.binding.ScrollBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordVerifyEmailFragment extends BaseBindingFragment {
    public ScrollBinding binding;
    public ViewModelMarker sharedViewModel;
    /**
     * In milliseconds. With a start delay of 10000 and a duration of 1000, the message starts
     * fading in 10 s after onActivityCreated and is fully opaque at 11 s.
     */
    public final long animationDuration = 1000L;
    public final long animationStartDelay = 10000L;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        Intrinsics.checkNotNull(activity);
        // Activity scope means this fragment shares the same AccountSetupViewModel instance as the
        // other fragments of the activity. The result is then used through its ViewModelMarker
        // type.
        ViewModel viewModel = ViewModelProviders.of(activity, null).get(AccountSetupViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(ac\u2026ordViewModel::class.java)");
        ViewModelMarker marker = (ViewModelMarker)viewModel;
        sharedViewModel = marker;
        ScrollBinding thisBinding = binding;
        if (thisBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        if (marker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
            throw null;
        }

        // The binding's state is set from the shared view model, so the layout's bindings read
        // their values from it.
        thisBinding.setState(marker);
        thisBinding = binding;
        if (thisBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Alpha is animated to 1.0, and the message stays at whatever starting alpha the layout
        // gives it until the delay has passed.
        thisBinding.messageView.animate().alpha(1.0F).setDuration(animationDuration).setStartDelay(animationStartDelay).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ScrollBinding binding = (ScrollBinding) this.inflateBinding(inflater, container, R.layout.fragment_reset_password_verify_email);
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCleanup() {
    }
}
