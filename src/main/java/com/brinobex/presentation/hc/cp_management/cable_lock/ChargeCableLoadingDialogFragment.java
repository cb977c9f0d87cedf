/*
 * Shows a bottom sheet that only inflates the cable loading layout through data binding; it reads
 * no view model, wires no actions, and its release and destroy hooks add nothing to the base
 * class.
 */
package com.brinobex.presentation.hc.cp_management.cable_lock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;

import app.ui.binding.FrameBindingBase;
import app.addbankaccount.BaseBottomSheetFragment;

public final class ChargeCableLoadingDialogFragment extends BaseBottomSheetFragment {
    public FrameBindingBase binding;

    public ChargeCableLoadingDialogFragment(){
        // Passes false to the base constructor, where the other sheets here call the no-argument
        // form.
        super(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cable_option_loading, container, false);
        // Ties bound data to the view lifecycle, so updates stop once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        View mRootView = binding.getRoot();
        return mRootView;
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
