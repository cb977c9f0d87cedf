/*
 * Wraps one charge point authentication token string; equality goes through i.a on the value, and
 * hashCode is the string's hash, or 0 when the value is null.
 */
package app.common.state;

import g.d.a.a.a;
import x1.m.b.i;

public final class ChargePointAuthenticationToken {
  public final String value;

  public ChargePointAuthenticationToken(String value) {
    i.d(value, "value");
    this.value = value;
  }

  @Override
  public boolean equals(Object obj) {
    return this != obj ? obj instanceof ChargePointAuthenticationToken && i.a(this.value, ((ChargePointAuthenticationToken)obj).value) : true;
  }

  @Override
  public int hashCode() {
    String value = this.value;
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    return a.y(a.H("ChargePointAuthenticationToken(value="), this.value, ")");
  }
}
