/*
 * Shows the charge card product choice screen bound to the activity-scoped CheckoutViewModel.
 * onCreateView inflates the layout, binds it and stores the binding; onActivityCreated, which runs
 * after it, fetches the view model and hands it to that binding. disposables2 is cleared when the
 * view is destroyed.
 */
package app.addbankaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import io.reactivex.disposables.CompositeDisposable;

import com.brinobex.businessapp.R;

import app.business.details.CheckoutViewModel;
import app.ui.binding.ImageTextBinding6;

public final class ChooseChargeCardProductFragment extends BaseBindingFragment {
  /**
   * Set in onCreateView and read in onActivityCreated; both methods throw if it is still null.
   */
  public ImageTextBinding6 binding;

  public final CompositeDisposable disposables2 = new CompositeDisposable();

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    FragmentActivity activity = this.getActivity();
    x1.m.b.i.b(activity);

    // Scoped to the activity, so every fragment of that activity gets the same CheckoutViewModel
    // instance.
    ViewModel vm = ViewModelProviders.of(activity, null).get(CheckoutViewModel.class);

    x1.m.b.i.c(vm, "ViewModelProviders.of(ac…ardViewModel::class.java)");

    CheckoutViewModel viewModel = (CheckoutViewModel) vm;
    ImageTextBinding6 currentBinding = binding;

    if (currentBinding == null) {
      x1.m.b.i.g("binding");
      throw null;
    }
    currentBinding.setViewModel(viewModel);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    x1.m.b.i.d(inflater, "inflater");

    View view = inflater.inflate(R.layout.fragment_choose_charge_card_product, container, false);
    // bind wraps the already inflated view instead of inflating again, so the returned view is the
    // binding's root.
    ViewDataBinding imageBinding = DataBindingUtil.bind(view);
    x1.m.b.i.b(imageBinding);
    ImageTextBinding6 binding = (ImageTextBinding6) imageBinding;

    this.binding = binding;

    if (binding == null) {
      x1.m.b.i.g("binding");
      throw null;
    }
    binding.setLifecycleOwner(this);

    return view;
  }

  @Override
  public void onDestroyView() {
    disposables2.clear();

    super.onDestroyView();
  }

  @Override
  public void onCleanup() {
  }
}
