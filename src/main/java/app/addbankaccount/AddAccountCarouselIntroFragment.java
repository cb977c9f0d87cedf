/*
 * Shows the intro page of the add-account carousel: it inflates the layout through data binding
 * and looks up the AddAccountViewModel shared by the host activity, keeping it as a
 * StateHolder.ProgressListener.
 */
package app.addbankaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;

import app.business.details.AddAccountViewModel;
import app.business.details.StateHolder;
import app.ui.binding.ToolbarBinding2;

public final class AddAccountCarouselIntroFragment extends BaseBindingFragment implements FragmentProvider {
  public StateHolder.ProgressListener viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    x1.m.b.i.d(inflater, "inflater");

    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    ViewDataBinding binding = (ToolbarBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_add_account_carousel_intro, container, false);

    binding.setLifecycleOwner(this);

    androidx.fragment.app.FragmentActivity activity = this.getActivity();
    x1.m.b.i.b(activity);

    // Scoping the lookup to the activity returns the same AddAccountViewModel instance to every
    // fragment of that activity, so the carousel pages share one state.
    androidx.lifecycle.ViewModel vm = ViewModelProviders.of(activity, null).get(AddAccountViewModel.class);

    x1.m.b.i.c(vm, "ViewModelProviders.of(ac…untViewModel::class.java)");
    this.viewModel = (StateHolder.ProgressListener) vm;

    x1.m.b.i.c(binding, "binding");
    return binding.getRoot();
  }

  @Override
  public Fragment getFragment() {
    return this;
  }

  @Override
  public void onCleanup() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
