package app.addbankaccount;

import android.view.View;
import android.widget.Button;

import com.brinobex.businessapp.R;

import app.business.details.PaymentAccountPrompt;
import app.business.details.PaymentAccountPrompt.PaymentAccountNotRequired;
import app.business.details.PaymentAccountPrompt.PaymentAccountRequired;
import x1.m.b.i;

/**
 * Shows the partner or provider area on the add-card screen for each PaymentAccountPrompt.
 */
public final class PartnerStateObserver<T> implements q1.q.r {
    public final AddChargeCardFragment owner;

    public PartnerStateObserver(AddChargeCardFragment addChargeCardFragment) {
        this.owner = addChargeCardFragment;
    }

    @Override
    public void e(Object t) {
        PaymentAccountPrompt paymentAccountPrompt = (PaymentAccountPrompt) t;
        // A required payment account changes the next label to the add-payment text; both known
        // prompts show the provider and enable next.
        if (paymentAccountPrompt instanceof PaymentAccountRequired) {
            View view = AddChargeCardFragment.getBinding(owner).partnerContainer;
            i.c(view, "binding.partnerContainer");
            view.setVisibility(0);
            PaymentAccountRequired paymentAccountRequired = (PaymentAccountRequired) paymentAccountPrompt;
            AddChargeCardFragment.setProviderText(owner, paymentAccountRequired.name, true);
            AddChargeCardFragment.showProviderLogo(owner, paymentAccountRequired.provider);
            if (owner.binding == null) {
                i.g("binding");
                throw null;
            }
            Button button = owner.binding.nextButton.action;
            i.c(button, "binding.nextButton.action");
            button.setText(owner.getString(R.string.add_payment));
            AddChargeCardFragment.getNextViewModel(owner).enable();
        } else if (paymentAccountPrompt instanceof PaymentAccountNotRequired) {
            View view2 = AddChargeCardFragment.getBinding(owner).partnerContainer;
            i.c(view2, "binding.partnerContainer");
            view2.setVisibility(0);
            PaymentAccountNotRequired paymentAccountNotRequired = (PaymentAccountNotRequired) paymentAccountPrompt;
            AddChargeCardFragment.setProviderText(owner, paymentAccountNotRequired.name, false);
            AddChargeCardFragment.showProviderLogo(owner, paymentAccountNotRequired.provider);
            AddChargeCardFragment.setNextButtonText(owner);
            AddChargeCardFragment.getNextViewModel(owner).enable();
        } else {
            // Any other prompt, null included, hides the partner area and disables next.
            View view3 = AddChargeCardFragment.getBinding(owner).partnerContainer;
            i.c(view3, "binding.partnerContainer");
            view3.setVisibility(8);
            AddChargeCardFragment.setNextButtonText(owner);
            AddChargeCardFragment.getNextViewModel(owner).disable();
        }
    }
}
