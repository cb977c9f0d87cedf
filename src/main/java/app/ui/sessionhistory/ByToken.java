/*
 * Token filter made of an on/off flag plus a list of TokenFilter entries. equals, hashCode and
 * toString are all derived from exactly these two fields, so the class behaves as a value.
 */
package app.ui.sessionhistory;

import java.util.List;

import x1.m.b.i;

public final class ByToken extends SessionFilter {
    public boolean isActive;
    public List<TokenFilter> tokenNames;

    public ByToken(boolean isActive, List<TokenFilter> tokenNames) {
        super(null);
        i.d(tokenNames, "tokenNames");
        this.isActive = isActive;
        this.tokenNames = tokenNames;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ByToken) {
                ByToken byToken = (ByToken) obj;
                if (this.isActive == byToken.isActive && i.a(this.tokenNames, byToken.tokenNames)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean active = this.isActive;
        int i = 0;
        if (active) {
            i = 1;
        }
        // Combines the flag and the list with the factor 31. For an active filter with an empty
        // list this gives 1 * 31 + 1 = 32, since an empty list hashes to 1.
        int i2 = i * 31;
        List<TokenFilter> list = this.tokenNames;
        return i2 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ByToken(isActive=");
        builder.append(this.isActive);
        builder.append(", tokenNames=");
        return builder.append(this.tokenNames).append(")").toString();
    }
}
