/*
 * Reacts to AddChargeCardViewModel commands for AddChargeCardActivity. Start logs the token form
 * screen and shows AddChargeCardFragment with the scanned card number. Retry logs the
 * payment-account screen and a confirm event, then moves to SelectPaymentFragment. Cancel opens
 * PaymentAccountsActivity. Other commands do nothing.
 */
package app.ui.observers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.brinobex.presentation.mobile.activity.AddChargeCardActivity;
import com.brinobex.presentation.mobile.activity.PaymentAccountsActivity;

import app.error2.ScreenTracker;
import app.addbankaccount.AddChargeCardFragment;
import app.addbankaccount.SelectPaymentFragment;
import app.business.details.AddChargeCardViewModel.Command;
import app.ext.common.CommonExtensionsKt;

public final class ChargeCardStateObserver implements Observer {
    public final AddChargeCardActivity activity;

    @Override
    public void onChanged(Object o) {
        Command state = (Command) o;
        if (state instanceof Command.Start) {
            AddChargeCardActivity activity = this.activity;
            ScreenTracker screenAnalytics = activity.analytics;
            // The analytics and container fields are read directly. If either is still null, this
            // branch ends in a throw instead of navigating.
            if (screenAnalytics == null) {
                x1.m.b.i.g("screenAnalytics");
                throw null;
            }

            screenAnalytics.trackScreen(activity, "activate_token_form");
            AddChargeCardActivity host = this.activity;
            FrameLayout fragmentContainer = host.fragmentContainer;
            if (fragmentContainer == null) {
                x1.m.b.i.g("fragmentContainer");
                throw null;
            }

            // When nothing was scanned, the fragment receives an empty string under card_number,
            // so the key is always present.
            String cardNumber = host.getCardScanned();
            if (cardNumber == null) {
                cardNumber = "";
            }

            x1.m.b.i.d(cardNumber, "chargeCardNumber");
            Bundle bundle = new Bundle();
            bundle.putString("card_number", cardNumber);
            Fragment fragment = new AddChargeCardFragment();
            fragment.setArguments(bundle);
            // Passed with false for the back-stack flag because the form is the first screen; the
            // Retry branch passes true.
            CommonExtensionsKt.replaceFragment(host, fragmentContainer, fragment, false);
        } else if (state instanceof Command.Retry) {
            AddChargeCardActivity activity = this.activity;
            ScreenTracker screenAnalytics = activity.analytics;
            if (screenAnalytics == null) {
                x1.m.b.i.g("screenAnalytics");
                throw null;
            }

            screenAnalytics.trackScreen(activity, "activate_token_choose_payment_account");
            // Besides the screen, a charge_card_activation event is recorded through the view
            // model's analytics.
            AddChargeCardActivity.getViewModel(this.activity).analytics.trackEvent("charge_card_activation", "confirm_enter_charge_card");
            AddChargeCardActivity host = this.activity;
            FrameLayout fragmentContainer = host.fragmentContainer;
            if (fragmentContainer == null) {
                x1.m.b.i.g("fragmentContainer");
                throw null;
            }

            CommonExtensionsKt.replaceFragment(host, fragmentContainer, new SelectPaymentFragment(), true);
        } else if (state instanceof Command.Cancel) {
            Context context = this.activity;
            x1.m.b.i.d(context, "context");
            // PaymentAccountsActivity is started on top; this activity is not finished here.
            context.startActivity(new Intent(context, PaymentAccountsActivity.class));
        }

    }

    public ChargeCardStateObserver(AddChargeCardActivity activity) {
        this.activity = activity;
    }
}
