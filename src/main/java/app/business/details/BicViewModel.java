/*
 * Holds the state of a BIC entry form: a relay that starts at false, a selectable item labelled
 * with the add_payment string, and text fields that other code writes directly.
 * PaymentSuccessFilter writes bicValue and pushes true into bicRelay when a lookup finds nothing.
 * updateNextButtonState mirrors the form's validity onto bicItem.
 */
package app.business.details;

import android.app.Application;
import android.content.res.Resources;

import com.brinobex.businessapp.R;

import app.charging.items.SelectableItemState;
import app.account.BicProvider;

public final class BicViewModel extends androidx.lifecycle.AndroidViewModel {
    public final BicProvider getBic;
    /**
     * Starts at false, and as a BehaviorRelay it hands its latest value to each new subscriber.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<Boolean> bicRelay;
    public Boolean hasBic;
    public final SelectableItemState bicItem;
    /**
     * Holds the BIC from the last Found lookup; PaymentSuccessFilter resets it to null on any
     * other result.
     */
    public String bicValue;
    public String label;
    public String accountHolder;
    /**
     * The IBAN as last entered; null until the user types one.
     */
    public String bicText;
    public final Resources resources;

    public BicViewModel(Application application, BicProvider bicProvider) {
        super(application);
        x1.m.b.i.d(application, "app");
        x1.m.b.i.d(bicProvider, "getBic");
        this.getBic = bicProvider;
        com.jakewharton.rxrelay2.BehaviorRelay s0 = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(Boolean.FALSE);
        x1.m.b.i.c(s0, "BehaviorRelay.createDefault(false)");
        this.bicRelay = s0;
        Application application2 = this.getApplication();
        x1.m.b.i.c(application2, "getApplication<Application>()");
        Resources resources2 = application2.getResources();
        x1.m.b.i.c(resources2, "getApplication<Application>().resources");
        // Resources must be stored before the label lookup below, which reads them through this
        // field.
        this.resources = resources2;
        String string = this.resources.getString(R.string.add_payment);
        x1.m.b.i.c(string, "res.getString(R.string.add_payment)");
        this.bicItem = new SelectableItemState(string, true);
    }

    /**
     * Enables the next button for a complete, valid form and disables it otherwise.
     */
    public final void updateNextButtonState(boolean isValid) {
        if (isValid) {
            this.bicItem.select();
        } else {
            this.bicItem.deselect();
        }
    }
}
