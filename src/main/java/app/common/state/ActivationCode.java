/*
 * Wraps one activation code string; two instances are equal when i.a accepts their values, and
 * hashCode uses the string's hash, or 0 for null, to stay consistent with that.
 */
package app.common.state;

import g.d.a.a.a;
import x1.m.b.i;

public final class ActivationCode {
  public final String value;

  public ActivationCode(String value) {
    i.d(value, "value");
    this.value = value;
  }

  @Override
  public boolean equals(Object obj) {
    // A same-reference check returns true before any type or value comparison.
    return this != obj ? obj instanceof ActivationCode && i.a(this.value, ((ActivationCode)obj).value) : true;
  }

  @Override
  public int hashCode() {
    String value = this.value;
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    return a.y(a.H("ActivationCode(value="), this.value, ")");
  }
}
