/*
 * Drives the cards screen from payment-screen events. Each event either hides the add-card view
 * and posts a loader state to ChargeTokensViewModel, or shows the view again and reloads the
 * tokens. The observer reads the fragment's binding and view model on every call, so it must only
 * receive events while the fragment's binding exists. Events outside the three groups below leave
 * the screen unchanged.
 */
package app.hc.main;

import android.view.View;
import androidx.lifecycle.Observer;

import app.chargepoint.usecase.PaymentScreen;
import app.home.chargepoint.viewmodel.ChargeTokensViewModel;
import com.brinobex.presentation.hc.main.HcCpCardsFragment;

import java.util.Objects;

public final class AddCardButtonObserver<T> implements Observer {

    public final HcCpCardsFragment fragment;

    @Override
    public void onChanged(Object o) {
        PaymentScreen.ScreenEvent it = (PaymentScreen.ScreenEvent) o;
        // Pending, Busy, Dismissed, Refreshing, Started and Declined share this branch: the view
        // is hidden and the loader moves to Confirm.
        if (x1.m.b.i.a(it, PaymentScreen.ScreenEvent.Submission.Pending.INSTANCE)
                || x1.m.b.i.a(it, PaymentScreen.ScreenEvent.Loading.Busy.INSTANCE)
                || x1.m.b.i.a(it, PaymentScreen.ScreenEvent.Dismissed.INSTANCE)
                || x1.m.b.i.a(it, PaymentScreen.ScreenEvent.Refreshing.INSTANCE)
                || x1.m.b.i.a(it, PaymentScreen.ScreenEvent.Started.INSTANCE)
                || x1.m.b.i.a(it, PaymentScreen.ScreenEvent.Submission.Declined.INSTANCE)) {
            View button = HcCpCardsFragment.access$getBinding$p(this.fragment).imageView;
            x1.m.b.i.c(button, "binding.btnAddCard");
            // 8 is View.GONE, so the hidden view also gives up its layout space.
            button.setVisibility(8);
            ChargeTokensViewModel viewModel = HcCpCardsFragment.access$getViewModel$p(this.fragment);
            ChargeTokensViewModel.ChargeTokensState.LoaderState.Confirm state = ChargeTokensViewModel.ChargeTokensState.LoaderState.Confirm.INSTANCE;
            Objects.requireNonNull(viewModel);
            x1.m.b.i.d(state, "state");
            // postValue hands the state to the main thread, so this works even when the event
            // arrives on another thread; observers see the state later, not within this call.
            viewModel.loaderState.postValue(state);
        } else if (x1.m.b.i.a(it, PaymentScreen.ScreenEvent.Loading.Idle.INSTANCE)
                || x1.m.b.i.a(it, PaymentScreen.ScreenEvent.Closed.INSTANCE)) {
            // Idle and Closed also hide the view, but they post Dismiss instead of Confirm.
            View button2 = HcCpCardsFragment.access$getBinding$p(this.fragment).imageView;
            x1.m.b.i.c(button2, "binding.btnAddCard");
            button2.setVisibility(8);
            ChargeTokensViewModel viewModel = HcCpCardsFragment.access$getViewModel$p(this.fragment);
            ChargeTokensViewModel.ChargeTokensState.LoaderState.Dismiss state = ChargeTokensViewModel.ChargeTokensState.LoaderState.Dismiss.INSTANCE;
            Objects.requireNonNull(viewModel);
            x1.m.b.i.d(state, "state");
            viewModel.loaderState.postValue(state);
        } else if (x1.m.b.i.a(it, PaymentScreen.ScreenEvent.Submission.Approved.INSTANCE)) {
            View button3 = HcCpCardsFragment.access$getBinding$p(this.fragment).imageView;
            x1.m.b.i.c(button3, "binding.btnAddCard");
            // 0 is View.VISIBLE; only an Approved submission brings the view back.
            button3.setVisibility(0);
            // Reloads the tokens so the list reflects the approved submission.
            HcCpCardsFragment.access$getViewModel$p(this.fragment).loadChargeTokens();
        }
    }

    public AddCardButtonObserver(HcCpCardsFragment fragment2) {
        this.fragment = fragment2;
    }
}
