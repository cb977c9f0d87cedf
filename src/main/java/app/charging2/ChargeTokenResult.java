/*
 * Immutable value that pairs the list of charge tokens with the selected token. Equality, hashing
 * and the text form all derive from both fields, and both fields are required to be non-null at
 * construction.
 */
package app.charging2;

import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeTokenResult {
    public final ItemsOptional chargeTokens;
    public final ChargerState selectedChargeToken;

    public ChargeTokenResult(ItemsOptional chargeTokens, ChargerState selectedChargeToken) {
        Intrinsics.checkNotNullParameter(chargeTokens, "chargeTokens");
        Intrinsics.checkNotNullParameter(selectedChargeToken, "selectedChargeToken");
        this.chargeTokens = chargeTokens;
        this.selectedChargeToken = selectedChargeToken;
    }

    @Override
    public boolean equals(Object other) {
        // A reference equal to this one short-circuits to true. Otherwise both fields must match
        // under areEqual, which also treats two nulls as equal.
        if (this != other) {
            if (other instanceof ChargeTokenResult) {
                ChargeTokenResult chargeTokenResult = (ChargeTokenResult) other;
                if (Intrinsics.areEqual(this.chargeTokens, chargeTokenResult.chargeTokens)
                        && Intrinsics.areEqual(this.selectedChargeToken, chargeTokenResult.selectedChargeToken)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ItemsOptional itemsOptional = this.chargeTokens;
        // Standard 31-multiplier combination. Example: field hashes 2 and 5 give 2*31+5 = 67.
        int hashCode = (itemsOptional != null ? itemsOptional.hashCode() : 0) * 31;
        ChargerState chargeCard = this.selectedChargeToken;
        return hashCode + (chargeCard != null ? chargeCard.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text uses the label Result rather than the class name.
        return "Result(chargeTokens=" + this.chargeTokens + ", selectedChargeToken=" + this.selectedChargeToken + ")";
    }
}
