/*
 * A singleton that maps one ChargeTokenResult to a CardSelection. The selected token is looked up
 * among the present items with indexOf, so equals decides whether it matches.
 */
package app.charging2;

import app.charging.model.CardSelection;
import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the charge tokens and the selected token into the card list state: no tokens loaded yet
 * gives Loading, an empty list Empty, otherwise the cards with the selected card's position
 * (null when the selected token is not among them).
 */
public final class ResultToStateMapper {
    public static final ResultToStateMapper INSTANCE = new ResultToStateMapper();

    public CardSelection invoke(ChargeTokenResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        ItemsOptional chargeTokens = result.chargeTokens;
        if (chargeTokens instanceof ItemsOptional.Absent) {
            return CardSelection.Loading.INSTANCE;
        }
        // Any chargeTokens that is not Absent is cast to Present, so another subtype would fail
        // here with ClassCastException.
        List<ChargerState.Present> cards = ((ItemsOptional.Present) chargeTokens).items;
        if (cards.isEmpty()) {
            return CardSelection.Empty.INSTANCE;
        }
        int index = cards.indexOf(result.selectedChargeToken);
        // Example: for cards [a, b, c] with c selected, this gives LanleVia(cards, 2). A selected
        // token that is not in the list, or is null, makes indexOf return -1, so the position is
        // null. A duplicate card gives its first index.
        return new CardSelection.LanleVia(cards, index >= 0 ? Integer.valueOf(index) : null);
    }
}
