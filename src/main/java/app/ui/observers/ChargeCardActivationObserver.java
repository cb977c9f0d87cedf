/*
 * Handles the outcome of adding a charge card on the add-card screen. On success it starts a check
 * on the view model's worker scheduler, delivers the result on its ui scheduler to
 * RegisterTokenSuccessHandler, cancels the activation reminder broadcast, and finishes with
 * RESULT_OK. On error it records an analytics event and shows the error's string resource as a
 * short toast. Other results are ignored.
 */
package app.ui.observers;

import android.app.PendingIntent;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.mobile.activity.AddChargeCardActivity;
import com.brinobex.presentation.mobile.receiver.ActivationCardReceiver;

import app.business.details.AddChargeCardViewModel;
import app.business.details.RegisterTokenSuccessHandler;

import io.reactivex.Single;

public final class ChargeCardActivationObserver implements Observer<AddChargeCardViewModel.AddResult> {
    public final AddChargeCardActivity activity;

    public ChargeCardActivationObserver(AddChargeCardActivity addChargeCardActivity) {
        this.activity = addChargeCardActivity;
    }

    @Override
    public void onChanged(AddChargeCardViewModel.AddResult result) {
        if (result instanceof AddChargeCardViewModel.AddResult.Success) {
            AddChargeCardViewModel viewModel = AddChargeCardActivity.getViewModel(this.activity);
            Single<Boolean> checkOrder = viewModel.orderChargeCard.isOrderChargeCardAvailable().subscribeOn(viewModel.worker).observeOn(viewModel.ui);
            v1.c.n0.a.f(checkOrder, new RegisterTokenSuccessHandler(viewModel), null, 2);

            // cancel the pending activation reminder for this card
            AddChargeCardViewModel alarmViewModel = AddChargeCardActivity.getViewModel(this.activity);
            int requestCode = this.activity.getRequestCode();
            Intent intent = new Intent(alarmViewModel.getApplication(), ActivationCardReceiver.class);
            // AlarmManager.cancel matches by intent and request code, so this PendingIntent must
            // use the same receiver class and request code that were used when the reminder was
            // scheduled.
            PendingIntent broadcast = PendingIntent.getBroadcast(alarmViewModel.getApplication(), requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarmViewModel.alarmManager.cancel(broadcast);
            // -1 is RESULT_OK.
            this.activity.setResult(-1);
            this.activity.finish();
        } else if (result instanceof AddChargeCardViewModel.AddResult.Error) {
            AddChargeCardActivity.getViewModel(this.activity).analytics
                    .trackEvent("charge_card_activation", "register_token_error");
            int messageRes = ((AddChargeCardViewModel.AddResult.Error) result).getStringResId();
            Toast.makeText(this.activity, this.activity.getResources().getString(messageRes), Toast.LENGTH_SHORT).show();
        }
    }
}
