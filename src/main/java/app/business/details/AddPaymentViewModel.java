package app.business.details;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;

import app.charging.items.SelectableItemState;
import app.main.ui.common.formatting.ExpiryValidator;

import com.brinobex.businessapp.R;

/**
 * Holds the text and state for the add-payment view; only resources and addPaymentItem are set at
 * construction, the other fields start null.
 */
public final class AddPaymentViewModel extends AndroidViewModel {
    public String buttonText;
    public String message;
    public String title;
    public String subtitle;
    public String errorText;
    public Boolean isEnabled;
    public final Resources resources;
    public final SelectableItemState addPaymentItem;

    public AddPaymentViewModel(Application app) {
        super(app);
        resources = getApplication().getResources();
        String string = resources.getString(R.string.add_payment);
        // The add-payment item starts unselected.
        addPaymentItem = new SelectableItemState(string, false);
    }

    /**
     * The card form is complete when every field is filled, the CVV has 3 digits, the expiry date
     * lies ahead and the terms are accepted.
     */
    public final boolean isFormValid(String holderName, String cardNumber, String cvv, String expiryMonth,
                                     String expiryYear, boolean acceptTerms) {
        return holderName.length() > 0 && cardNumber.length() > 0 && cvv.length() == 3
                && ExpiryValidator.isValidExpiry(expiryMonth, expiryYear) && acceptTerms;
    }

    /**
     * Enables the next button for a complete form and disables it otherwise.
     */
    public final void updateNextButtonState(boolean isValid) {
        if (isValid) {
            addPaymentItem.select();
        } else {
            addPaymentItem.deselect();
        }
    }
}
