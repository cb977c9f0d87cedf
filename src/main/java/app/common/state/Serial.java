/*
 * Wraps one serial string; equality goes through i.a on the value, and hashCode is the string's
 * hash, or 0 when the value is null.
 */
package app.common.state;

import g.d.a.a.a;
import x1.m.b.i;

public final class Serial {
  public final String value;

  public Serial(String value) {
    i.d(value, "value");
    this.value = value;
  }

  @Override
  public boolean equals(Object obj) {
    return this != obj ? obj instanceof Serial && i.a(this.value, ((Serial)obj).value) : true;
  }

  @Override
  public int hashCode() {
    String value = this.value;
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    return a.y(a.H("Serial(value="), this.value, ")");
  }
}
