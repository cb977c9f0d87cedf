/*
 * Shows the progress screen of a charger reset by observing the steps of the activity-scoped
 * ChargeResetViewModel. Once the step becomes Idle, it switches the toolbar and message to the
 * done text, hides the spinner and enables the button. The button closes the host activity.
 */
package com.brinobex.presentation.hc.cp_management.reset_charger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;

import java.util.Objects;

import app.ui.binding.ProgressToolbarBinding;
import app.addbankaccount.BaseBindingFragment;
import app.chargepoint.reset.ChargeResetViewModel;
import app.ui.components.action.Action;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

public final class HcResetChargerResettingFragment extends BaseBindingFragment {
    public ProgressToolbarBinding binding;
    public ChargeResetViewModel sharedViewModel;

    // Gives the observer below access to the binding
    public static final ProgressToolbarBinding getBinding(HcResetChargerResettingFragment fragment) {
        return fragment.binding;
    }

    @Override
    public void onCleanup() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reseting, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        View mRootView = binding.getRoot();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedViewModel = (ChargeResetViewModel) ViewModelProviders.of(Objects.requireNonNull(getActivity()), null).get(ChargeResetViewModel.class);
        // Observed with the fragment, not its view lifecycle, as owner; LiveData delivers the
        // current step when the observer becomes active, so a reset that is already Idle shows
        // done at once.
        sharedViewModel.getResetSteps().observe(this, new Observer() {
            @Override
            public void onChanged(Object resetStep) {
             if(Objects.equals(resetStep, ChargeResetViewModel.ResetStep.Idle.INSTANCE)){
                 getBinding(HcResetChargerResettingFragment.this).appBar.setTitle(getString(R.string.hc_reset_charger_done));
                 getBinding(HcResetChargerResettingFragment.this).txtMessage.setText(getString(R.string.hc_reset_charger_done));
                 getBinding(HcResetChargerResettingFragment.this).circularProgressIndicator.hide();
                 getBinding(HcResetChargerResettingFragment.this).button.setState(HcPrimaryButtonView.ButtonState.EnabledState.INSTANCE);
              }
            }
        });

        binding.button.setActionRequired(new Action() {
            @Override
            public void perform() {
                // Closes the whole host activity, not just this screen; skipped if the fragment is
                // detached.
                if(getActivity()!= null){
                    getActivity().finish();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
