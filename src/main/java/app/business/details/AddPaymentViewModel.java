package app.business.details;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;

import app.charging.items.SelectableItemState;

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
}
