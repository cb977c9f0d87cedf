/*
 * Describes a charge token by RfId, TokenName, Date and a selection flag, with equals, hashCode
 * and toString built over all four fields. isSelected is the only field that is not final, so
 * changing it after construction changes both equality and the hash.
 */
package app.common.state;

import g.d.a.a.a;
import x1.m.b.i;

import java.util.Date;

public final class ChargeToken {
  public final Date date;
  public boolean isSelected;
  public final RfId rfId;
  public final TokenName tokenName;

  // defaultsMask bit 8 set: isSelected takes its default value (false).
  public ChargeToken(RfId rfId, TokenName tokenName, Date date, boolean isSelected, int defaultsMask) {
    i.d(rfId, "rfId");
    i.d(tokenName, "tokenName");
    // With defaultsMask 8 and isSelected true, the token starts unselected; with mask 0 it keeps
    // true, and other bits of the mask are ignored.
    boolean selected = (defaultsMask & 8) != 0 ? false : isSelected;
    this.rfId = rfId;
    this.tokenName = tokenName;
    this.date = date;
    this.isSelected = selected;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof ChargeToken) {
        ChargeToken other = (ChargeToken)obj;
        if (i.a(this.rfId, other.rfId) && i.a(this.tokenName, other.tokenName) && i.a(this.date, other.date) && this.isSelected == other.isSelected) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    RfId rfId = this.rfId;
    // Each field is folded into the running hash with multiplier 31, using 0 for a null part and
    // adding 1 or 0 for isSelected last, for example ((r*31+t)*31+d)*31+1 for a selected token.
    int hash = (rfId != null ? rfId.hashCode() : 0) * 31;
    TokenName tokenName = this.tokenName;
    hash = (hash + (tokenName != null ? tokenName.hashCode() : 0)) * 31;
    Date date = this.date;
    hash = (hash + (date != null ? date.hashCode() : 0)) * 31;
    int selected = this.isSelected ? 1 : 0;
    return hash + (selected != 0 ? 1 : selected);
  }

  @Override
  public String toString() {
    return a.B(a.H("ChargeToken(rfId=").append(this.rfId).append(", tokenName=").append(this.tokenName)
        .append(", date=").append(this.date).append(", isSelected="), this.isSelected, ")");
  }
}
