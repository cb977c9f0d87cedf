/*
 * Shows the order-accepted screen, binding a done button to the notifier of the activity-scoped
 * CheckoutViewModel. onCreateView stores the binding in a field that onActivityCreated later
 * reads, so the fragment depends on that call order; done-button clicks go to FinishActivityAction
 * with this fragment.
 */
package app.addbankaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;

import app.business.details.CheckoutViewModel;
import app.ui.binding.DoneButtonBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import java.util.Objects;

public final class OrderAcceptedFragment extends BaseBindingFragment {
    public CheckoutViewModel viewModel;
    public DoneButtonBinding binding;

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()), null)
                .get(CheckoutViewModel.class);

        DoneButtonBinding doneButtonBinding = binding;

        doneButtonBinding.setNotifier(viewModel.notifier);

        Observable<Object> clicks = RxView.clicks(binding.doneButton);
        // disposables is the base class's container, unlike AddBillingFragment2, which keeps its
        // own.
        v1.c.l0.a.b(v1.c.n0.a.e(clicks, new FinishActivityAction(this), null, null,6), disposables);

    }

    @Override public void onCleanup() {

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =inflater.inflate(R.layout.fragment_order_accepted, container, false);

        ViewDataBinding binding = DataBindingUtil.bind(v);
        Objects.requireNonNull(binding);
        // Kept in a field for onActivityCreated; the cast fails if the layout's binding is of
        // another type.
        this.binding = (DoneButtonBinding) binding;
        this.binding.setFragment(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
