/*
 * Serves as the intro page of the onboarding carousel. onCreateView inflates the carousel intro
 * layout with data binding, ties the binding's lifecycle to this fragment and fetches the
 * activity-scoped AddAccountViewModel, which it keeps as a StateHolder.ProgressListener.
 * getFragment returns this fragment, so the pager's page list can hold it as a FragmentProvider.
 */
package app.onboarding.carousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;

import app.business.details.AddAccountViewModel;
import app.business.details.StateHolder;
import app.addbankaccount.BaseBindingFragment;
import app.addbankaccount.FragmentProvider;
import app.ui.binding.ImageTextBinding3;

import com.brinobex.businessapp.R;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import x1.m.b.i;

public final class OnboardingCarouselFragment extends BaseBindingFragment implements FragmentProvider {
    public StateHolder.ProgressListener viewModel;

    @Override // app.addbankaccount.BaseBindingFragment
    public void onCleanup() {
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle state) {
        i.d(inflater, "inflater");
        ImageTextBinding3 binding = (ImageTextBinding3) DataBindingUtil.inflate(inflater, R.layout.fragment_hc_add_account_carousel_intro, root, false);
        i.c(binding, "binding");
        // Lets LiveData-backed expressions in the layout update only while this fragment's
        // lifecycle is active.
        binding.setLifecycleOwner(this);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        i.b(activity);
        // Scoped to the activity, so this page and OnboardingFragment receive the same
        // AddAccountViewModel instance and share its state.
        ViewModel model = ViewModelProviders.of(activity, null).get(AddAccountViewModel.class);
        i.c(model, "ViewModelProviders.of(ac…untViewModel::class.java)");
        // The cast relies on AddAccountViewModel implementing StateHolder.ProgressListener; if it
        // does not, the cast throws ClassCastException.
        this.viewModel = (StateHolder.ProgressListener) model;
        return binding.getRoot();
    }

    @Override // app.addbankaccount.FragmentProvider
    public Fragment getFragment() {
        return this;
    }
}
