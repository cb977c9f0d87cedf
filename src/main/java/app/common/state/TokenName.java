/*
 * Wraps one token name string; equality goes through i.a on the value, and hashCode is the
 * string's hash, or 0 when the value is null.
 */
package app.common.state;

import g.d.a.a.a;
import x1.m.b.i;

public final class TokenName {
  public final String value;

  public TokenName(String value) {
    i.d(value, "value");
    this.value = value;
  }

  @Override
  public boolean equals(Object obj) {
    return this != obj ? obj instanceof TokenName && i.a(this.value, ((TokenName)obj).value) : true;
  }

  @Override
  public int hashCode() {
    String value = this.value;
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    return a.y(a.H("TokenName(value="), this.value, ")");
  }
}
