/*
 * Updates AddChargeCardFragment's partner area and next button from each PaymentAccountPrompt.
 * Both prompt variants show the partner container with the provider's name and logo and enable the
 * next button. The required variant relabels the button with the add payment text and passes true
 * to setProviderText; the not-required variant passes false and restores the default label. Any
 * other value, including null, hides the container, restores the default label and disables the
 * next button.
 */
package app.addbankaccount;

import android.view.View;
import android.widget.Button;
import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;

import app.business.details.AddChargeCardViewModel.PaymentAccountPrompt;
import app.business.details.AddChargeCardViewModel.PaymentAccountPrompt.PaymentAccountNotRequired;
import app.business.details.AddChargeCardViewModel.PaymentAccountPrompt.PaymentAccountRequired;
import x1.m.b.i;

public final class PartnerStateObserver<T> implements Observer {
    public final AddChargeCardFragment owner;

    public PartnerStateObserver(AddChargeCardFragment addChargeCardFragment) {
        this.owner = addChargeCardFragment;
    }

    @Override
    public void onChanged(Object t) {
        PaymentAccountPrompt paymentAccountPrompt = (PaymentAccountPrompt) t;
        if (paymentAccountPrompt instanceof PaymentAccountRequired) {
            View view = owner.binding.rightContainer;
            i.c(view, "binding.partnerContainer");
            view.setVisibility(0);
            PaymentAccountRequired paymentAccountRequired = (PaymentAccountRequired) paymentAccountPrompt;
            owner.setProviderText(paymentAccountRequired.name, true);
            owner.showProviderLogo(paymentAccountRequired.provider);
            if (owner.binding == null) {
                i.g("binding");
                throw null;
            }
            Button button = owner.binding.actionBinding.actionButton;
            i.c(button, "binding.nextButton.action");
            // Only this branch overrides the label; the other branches call setNextButtonText, so
            // moving away from a required prompt removes the add payment text.
            button.setText(owner.getString(R.string.add_payment));
            owner.nextViewModel.enable();
        } else if (paymentAccountPrompt instanceof PaymentAccountNotRequired) {
            View view2 = owner.binding.rightContainer;
            i.c(view2, "binding.partnerContainer");
            view2.setVisibility(0);
            PaymentAccountNotRequired paymentAccountNotRequired = (PaymentAccountNotRequired) paymentAccountPrompt;
            owner.setProviderText(paymentAccountNotRequired.name, false);
            owner.showProviderLogo(paymentAccountNotRequired.provider);
            owner.setNextButtonText();
            owner.nextViewModel.enable();
        } else {
            View view3 = owner.binding.rightContainer;
            i.c(view3, "binding.partnerContainer");
            view3.setVisibility(8);
            owner.setNextButtonText();
            owner.nextViewModel.disable();
        }
    }
}
