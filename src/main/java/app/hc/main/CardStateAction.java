/*
 * Handles a card's menu choice on the cards fragment. An edit choice navigates to the edit-name
 * dialog, passing the card's RFID and name. A delete choice asks for confirmation before
 * DeleteTokenClickListener starts the delete. Any other menu item does nothing, and the call still
 * returns Unit.
 */
package app.hc.main;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import androidx.navigation.Navigation;

import app.charging.items.ChargeTokenItem.ChargeTokenViewHolder.MenuItem;
import app.common.state.ChargeToken;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.main.HcCpCardsFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardStateAction extends Lambda<Unit> implements Function1<MenuItem, Unit> {

    public final HcCpCardsFragment fragment;

    @Override
    public Unit invoke(MenuItem p1) {
        MenuItem action = (MenuItem) p1;
        x1.m.b.i.d(action, "it");
        if (action instanceof MenuItem.EditCard) {
            ChargeToken chargeToken = ((MenuItem.EditCard) action).getChargeToken();
            String rfid = chargeToken.rfId.value;
            String value = chargeToken.tokenName.value;
            x1.m.b.i.d(rfid, "rfid");
            x1.m.b.i.d(value, "tokenName");
            // The bundle carries both strings under the keys "rfid" and "token_name"; anything
            // reading these arguments must use the same keys.
            Bundle data = new Bundle();
            data.putString("rfid", rfid);
            data.putString("token_name", value);
            // The nav controller is found from the fragment's view, which is null when the
            // fragment has no view, so this path needs the view to exist.
            View view = this.fragment.getView();
            x1.m.b.i.b(view);
            Navigation.findNavController(view)
                    .navigate(R.id.action_hc_cards_to_editTokenNameDialogFragment, data, null);
        } else if (action instanceof MenuItem.DeleteCard) {
            HcCpCardsFragment cardsFragment = this.fragment;
            ChargeToken token = ((MenuItem.DeleteCard) action).getChargeToken();
            int access$get$cp = HcCpCardsFragment.DEFAULT_VALUE;
            Objects.requireNonNull(cardsFragment);
            // Cancel only closes the dialog through the shared DismissClickListener; the token
            // goes to DeleteTokenClickListener and is deleted only from the positive button.
            new AlertDialog.Builder(cardsFragment.getContext()).setTitle(R.string.hc_delete_card)
                    .setMessage(R.string.hc_are_you_sure_delete)
                    .setPositiveButton(R.string.hc_delete, new DeleteTokenClickListener(cardsFragment, token))
                    .setNegativeButton(R.string.cancel, DismissClickListener.INSTANCE).show();
        }
        return Unit.INSTANCE;
    }

    public CardStateAction(HcCpCardsFragment fragment2) {
        super(1);
        this.fragment = fragment2;
    }
}
