/*
 * Shows a reset-charger confirmation sheet whose buttons act on the activity-scoped
 * ChargeResetViewModel. The primary button writes a reset step into it for whatever observes those
 * steps, and the secondary button closes the host activity. All wiring happens in
 * onActivityCreated, after onCreateView has set binding.
 */
package com.brinobex.presentation.hc.cp_management.reset_charger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;

import java.util.Objects;

import app.ui.binding.ButtonPairBindingBase;
import app.addbankaccount.BaseBottomSheetFragment;
import app.chargepoint.reset.ChargeResetViewModel;
import app.ui.components.action.Action;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

public final class HcResetChargerDialogFragment extends BaseBottomSheetFragment {
    public ButtonPairBindingBase binding;
    public ChargeResetViewModel sharedViewModel;

    public HcResetChargerDialogFragment(){
        super();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_charger, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        View mRootView = binding.getRoot();
        return mRootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keyed to the activity, so the step set below goes to the same instance that any other
        // fragment of this activity reads.
        sharedViewModel = (ChargeResetViewModel) ViewModelProviders.of(Objects.requireNonNull(getActivity()), null).get(ChargeResetViewModel.class);
        // Enabled explicitly, so the button can be pressed whatever state the layout gives it.
        binding.primaryButton.setState(HcPrimaryButtonView.ButtonState.EnabledState.INSTANCE);
        binding.primaryButton.setActionRequired(new Action() {
            @Override
            public final void perform() {
                ChargeResetViewModel chargeResetViewModel = sharedViewModel;
                // Pressing only sets the step to ResetFailed; nothing else happens here.
                chargeResetViewModel.setStep(ChargeResetViewModel.ResetStep.ResetFailed.INSTANCE);
            }
        });
        binding.secondaryButton.setActionRequired(new Action() {
            @Override
            public void perform() {
                // Skipped when the fragment is already detached and has no activity.
                if(getActivity()!= null){
                    getActivity().finish();
                }
            }
        });
         // Fills the title from a string resource rather than from the layout.
         binding.titleView.setText(getString(R.string.hc_reset_charger_message));
    }


    @Override
    public void releaseResources() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
