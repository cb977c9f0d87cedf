/*
 * Final-field value holder for one charge card's identifiers, provider, charging type, blocked and
 * payment flags and display data, with equals, hashCode and toString built over all thirteen
 * fields in the same declaration order. Nothing else here changes an instance after construction.
 */
package entity.model;

import app.charging.session.TokenId;
import x1.m.b.i;

public final class ChargeCardEntity {

    public final TokenId id;

    public final String cardName;

    public final String rfid;

    public final String printedNumber;

    public final String emaId;

    public final String providerId;

    public final String providerName;

    public final String chargingType;

    public final boolean blocked;

    public final String paymentId;

    public final boolean paymentDetailsRequired;

    public final String imageUrl;

    public final String managedBy;


    public ChargeCardEntity(TokenId id,
                            String cardName,
                            String rfid,
                            String printedNumber,
                            String emaId,
                            String providerId,
                            String providerName,
                            String chargingType,
                            boolean blocked,
                            String paymentId,
                            boolean paymentDetailsRequired,
                            String imageUrl,
                            String managedBy) {
        // Only id, rfid, providerId, providerName and chargingType are handed to i.d with their
        // field names. cardName, printedNumber, emaId, paymentId, imageUrl and managedBy are
        // stored exactly as passed, and nothing here keeps them from being null.
        i.d(id, "id");
        i.d(rfid, "rfid");
        i.d(providerId, "providerId");
        i.d(providerName, "providerName");
        i.d(chargingType, "chargingType");
        this.id = id;
        this.cardName = cardName;
        this.rfid = rfid;
        this.printedNumber = printedNumber;
        this.emaId = emaId;
        this.providerId = providerId;
        this.providerName = providerName;
        this.chargingType = chargingType;
        this.blocked = blocked;
        this.paymentId = paymentId;
        this.paymentDetailsRequired = paymentDetailsRequired;
        this.imageUrl = imageUrl;
        this.managedBy = managedBy;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // A null argument or any other type fails instanceof and falls through to false. Because
        // the class is final, no subclass can make the comparison one-sided.
        if(other instanceof ChargeCardEntity) {
            final ChargeCardEntity otherCard = (ChargeCardEntity) other;
            // Reference fields go through i.a and the two booleans are compared with ==. The &&
            // chain stops at the first mismatch, so field order changes only the cost.
            return i.a(id, otherCard.id)
                && i.a(cardName, otherCard.cardName)
                && i.a(rfid, otherCard.rfid)
                && i.a(printedNumber, otherCard.printedNumber)
                && i.a(emaId, otherCard.emaId)
                && i.a(providerId, otherCard.providerId)
                && i.a(providerName, otherCard.providerName)
                && i.a(chargingType, otherCard.chargingType)
                && blocked == otherCard.blocked
                && i.a(paymentId, otherCard.paymentId)
                && paymentDetailsRequired == otherCard.paymentDetailsRequired
                && i.a(imageUrl, otherCard.imageUrl)
                && i.a(managedBy, otherCard.managedBy);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same thirteen fields as equals, taking 0 for a null reference and 1 or 0 for a
        // boolean. Each step is res*31 plus the next hash, and int overflow wraps silently. For
        // example, hashes 2 and 5 for the first two fields with all the rest null or false give
        // (2*31+5)*31^11.
        int res = id != null ? id.hashCode() : 0;
        res = res * 31 + (cardName != null ? cardName.hashCode() : 0);
        res = res * 31 + (rfid != null ? rfid.hashCode() : 0);
        res = res * 31 + (printedNumber != null ? printedNumber.hashCode() : 0);
        res = res * 31 + (emaId != null ? emaId.hashCode() : 0);
        res = res * 31 + (providerId != null ? providerId.hashCode() : 0);
        res = res * 31 + (providerName != null ? providerName.hashCode() : 0);
        res = res * 31 + (chargingType != null ? chargingType.hashCode() : 0);
        res = res * 31 + (blocked ? 1 : 0);
        res = res * 31 + (paymentId != null ? paymentId.hashCode() : 0);
        res = res * 31 + (paymentDetailsRequired ? 1 : 0);
        res = res * 31 + (imageUrl != null ? imageUrl.hashCode() : 0);
        res = res * 31 + (managedBy != null ? managedBy.hashCode() : 0);
        return res;
    }

    @Override
    public String toString() {
        // A null field prints as null through string concatenation rather than throwing. Every
        // field is listed, including rfid and paymentId.
        return "ChargeCardEntity(id=" + id
            + ", cardName=" + cardName
            + ", rfid=" + rfid
            + ", printedNumber=" + printedNumber
            + ", emaId=" + emaId
            + ", providerId=" + providerId
            + ", providerName=" + providerName
            + ", chargingType=" + chargingType
            + ", blocked=" + blocked
            + ", paymentId=" + paymentId
            + ", paymentDetailsRequired=" + paymentDetailsRequired
            + ", imageUrl=" + imageUrl
            + ", managedBy=" + managedBy
            + ")";
    }
}
