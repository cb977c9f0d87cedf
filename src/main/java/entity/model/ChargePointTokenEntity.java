package entity.model;

import app.common.state.RfId;
import app.common.state.TokenName;
import x1.m.b.i;

public final class ChargePointTokenEntity {

    /**
     * Shared instant at 0 ms. Because equality is by value, any InstantEntity(0L) equals it.
     */
    public static final InstantEntity EPOCH = new InstantEntity(0L);


    /**
     * Maps to {@link app.common.state.RfId}.
     */
    public final RfId rfId;

    /**
     * Maps to {@link app.common.state.TokenName}.
     */
    public final TokenName tokenName;

    public final InstantEntity addedDate;



    public ChargePointTokenEntity(RfId rfId,
                                  TokenName tokenName,
                                  InstantEntity addedDate) {
        i.d(rfId, "rfId");
        i.d(tokenName, "tokenName");
        i.d(addedDate, "addedDate");
        this.rfId = rfId;
        this.tokenName = tokenName;
        this.addedDate = addedDate;
    }

    /**
     * Uses {@link #EPOCH} as the added date when bit 4 of the mask is set.
     */
    public ChargePointTokenEntity(RfId rfId,
                                  TokenName tokenName,
                                  InstantEntity addedDate,
                                  int mask) {
        // Only bit value 4 of the mask is tested. When it is set, the date becomes EPOCH and the
        // addedDate argument is not used.
        this(rfId, tokenName, (mask & 4) != 0 ? EPOCH : addedDate);
    }

    /**
     * Copies the given entity; each set mask bit takes the corresponding value from the source.
     */
    public static ChargePointTokenEntity copy(ChargePointTokenEntity cpte, RfId rfId, TokenName tn, InstantEntity ie, int mask) {
        // Bit value 1 picks the source rfId, bit value 2 the token name and bit value 4 the added
        // date. Without bit value 1 the passed rfId argument is used.
        if ((mask & 1) != 0) {
            rfId = cpte.rfId;
        }
        if ((mask & 2) != 0) {
            tn = cpte.tokenName;
        }
        if ((mask & 4) != 0) {
            ie = cpte.addedDate;
        }
        // cpte is dereferenced above when a mask bit is set. This check runs only afterwards, so a
        // null source with a zero mask reaches the throw below.
        if (cpte != null) {
            i.d(rfId, "rfId");
            i.d(tn, "tokenName");
            i.d(ie, "addedDate");
            return new ChargePointTokenEntity(rfId, tn, ie);
        }
        throw new NullPointerException();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other instanceof ChargePointTokenEntity) {
            final ChargePointTokenEntity otherToken = (ChargePointTokenEntity) other;
            // Equality covers all three fields, so the same tag added at different times gives
            // unequal entities.
            return i.a(rfId, otherToken.rfId)
                && i.a(tokenName, otherToken.tokenName)
                && i.a(addedDate, otherToken.addedDate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int res = rfId != null ? rfId.hashCode() : 0;
        res = res * 31 + (tokenName != null ? tokenName.hashCode() : 0);
        res = res * 31 + (addedDate != null ? addedDate.hashCode() : 0);
        return res;
    }

    @Override
    public String toString() {
        return "ChargePointTokenEntity(rfId=" + rfId
            + ", tokenName=" + tokenName
            + ", addedDate=" + addedDate
            + ")";
    }
}
