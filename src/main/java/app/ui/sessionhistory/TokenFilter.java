/*
 * One selectable token entry: a fixed name plus a mutable selection flag. It is compared and
 * hashed by both fields, so lists of these entries compare by content.
 */
package app.ui.sessionhistory;

import x1.m.b.i;

public final class TokenFilter {
    public final String tokenName;
    public boolean isSelected;

    public TokenFilter(String tokenName, boolean isSelected) {
        i.d(tokenName, "tokenName");
        this.tokenName = tokenName;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TokenFilter) {
                TokenFilter tokenFilter = (TokenFilter) obj;
                if (i.a(this.tokenName, tokenFilter.tokenName) && this.isSelected == tokenFilter.isSelected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.tokenName;
        // The hash is the name's hash times 31, plus 1 when selected. For the name "a" that is 97
        // * 31 = 3007, or 3008 when selected.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        boolean selected = this.isSelected;
        if (selected) {
            selected = true;
        }
        return hashCode + (selected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TokenFilter(tokenName=");
        builder.append(this.tokenName);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(")");
        return builder.toString();
    }
}
