/*
 * Text-change callback for the add-bank-account form, routed by kind to the view model of the
 * AddBankAccountDetailsFragment held as owner. Kind 0 stores the text in bicText, validates it as
 * an IBAN, pushes the error, hint and text into the presenter's card item, and refreshes that row.
 * Kind 1 stores the text in bicValue and kind 2 in label. Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.content.Context;

import com.brinobex.businessapp.R;

import app.onboarding.IbanValidator;
import app.addbankaccount.AddBankAccountDetailsFragment;
import app.business.items.CardInputItem;
import app.charging.ui.AddBankAccountPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IbanListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final int kind;
    public final Object owner;

    public IbanListener(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(String text) {
        switch (this.kind) {
            case 0:
                // Empty text is ignored entirely, so the stored value, the error and the row keep
                // their previous state.
                if (text.length() > 0) {
                    AddBankAccountDetailsFragment.getViewModel((AddBankAccountDetailsFragment) this.owner).bicText = text;
                    String iban = AddBankAccountDetailsFragment.getViewModel((AddBankAccountDetailsFragment) this.owner).bicText;
                    String errorMessage;
                    // An invalid IBAN sets the localized rba_iban_invalid message, and a valid one
                    // clears the error with null.
                    if (!IbanValidator.isValidIban(iban)) {
                        Context context = ((AddBankAccountDetailsFragment) this.owner).getContext();
                        errorMessage = context.getResources().getString(R.string.rba_iban_invalid);
                    } else {
                        errorMessage = null;
                    }

                    AddBankAccountPresenter detailsView = (AddBankAccountPresenter) ((AddBankAccountDetailsFragment) this.owner).getAddBankAccountDetailsView();
                    CardInputItem cardItem = detailsView.cardItem;
                    cardItem.errorMessage = errorMessage;
                    Context listContext = detailsView.listView.getContext();
                    // The hint is reset on every non-empty change, using the list view's context
                    // for resources.
                    cardItem.hint = listContext.getResources().getString(R.string.rba_iban_account_number);
                    CardInputItem updatedItem = detailsView.cardItem;
                    updatedItem.text = text;
                    // Only the card item's row is redrawn, found by the item's position in the
                    // presenter's items list.
                    detailsView.adapter.notifyItemChanged(detailsView.items.indexOf(updatedItem));
                }

                return Unit.INSTANCE;
            case 1:
                // The BIC and the holder name are stored without validation, including empty text.
                AddBankAccountDetailsFragment.getViewModel((AddBankAccountDetailsFragment) this.owner).bicValue = text;
                return Unit.INSTANCE;
            case 2:
                AddBankAccountDetailsFragment.getViewModel((AddBankAccountDetailsFragment) this.owner).label = text;
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
