/*
 * A string value paired with an error string, compared and hashed by both fields.
 */
package app.charging.model;

import x1.m.b.i;

public final class StringData {
  public final String value;
  public final String error;

  public StringData(String value, String error) {
    i.d(value, "value");
    this.value = value;
    this.error = error;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof StringData) {
        StringData that = (StringData) other;
        if (i.a(this.value, that.value) && i.a(this.error, that.error)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    // The value hash times 31, plus the error hash; a null error adds 0, and a change to the error
    // alone still breaks equality.
    int result = (this.value != null ? this.value.hashCode() : 0) * 31;
    String error = this.error;
    return result + (error != null ? error.hashCode() : 0);
  }

  public String toString() {
    StringBuilder builder = new StringBuilder().
        append("StringData(value=").append(this.value).
        append(", error=").append(this.error).
        append(")");
    return builder.toString();
  }
}
