/*
 * Value object pairing a session id with the charge card used for it, with value-based equals,
 * hashCode and toString over both fields.
 */
package app.session;

import app.charging.session.ChargerState;
import app.optional.Required;
import app.time.duration.SessionId;
import kotlin.jvm.internal.Intrinsics;

public final class UsedChargeCard {

   public final SessionId sessionId;
   public final Required<ChargerState.Present> card;

   /**
    * Both arguments are null-checked and the fields are final, so the null branches in hashCode
    * are never taken for instances built here.
    */
   public UsedChargeCard(SessionId id, Required<ChargerState.Present> card) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(card, "card");
      this.sessionId = id;
      this.card = card;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof UsedChargeCard)) {
         return false;
      } else {
         UsedChargeCard that = (UsedChargeCard)other;
         // Equality compares both fields with areEqual, so separate instances holding equal ids
         // and cards are equal.
         return Intrinsics.areEqual(sessionId, that.sessionId) && Intrinsics.areEqual(card, that.card);
      }
   }

   public int hashCode() {
      SessionId id = this.sessionId;
      int cardHash = 0;
      int idHash;
      if(id != null) {
         idHash = id.hashCode();
      } else {
         idHash = 0;
      }

      Required cardValue = this.card;
      if(cardValue != null) {
         cardHash = cardValue.hashCode();
      }

      // Example: an id hash of 5 and a card hash of 2 give 5 * 31 + 2 = 157; int overflow wraps
      // around silently.
      return idHash * 31 + cardHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The label reads id, not sessionId, giving output like UsedChargeCard(id=..., card=...).
      builder.append("UsedChargeCard(id=");
      builder.append(sessionId);
      builder.append(", card=");
      builder.append(card);
      builder.append(")");
      return builder.toString();
   }
}
