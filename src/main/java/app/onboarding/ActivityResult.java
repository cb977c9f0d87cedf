/*
 * Value object holding the request code, result code and optional Intent of an activity result,
 * compared and hashed over all three.
 */
package app.onboarding;

import android.content.Intent;

import x1.m.b.i;

public final class ActivityResult {
  public final int requestCode;
  public final int resultCode;

  public final Intent data;

  public ActivityResult(int requestCode, int resultCode, Intent data) {
    this.requestCode = requestCode;
    this.resultCode = resultCode;
    this.data = data;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof ActivityResult) {
        ActivityResult other = (ActivityResult) o;
        // Intent does not override equals, so two results match only when they share the same
        // Intent instance or both have null data.
        if (requestCode == other.requestCode
        && resultCode == other.resultCode
        && i.a(data, other.data)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For requestCode 1, resultCode -1 and null data: (1*31 + -1)*31 = 930.
    int result = (requestCode * 31 + resultCode) * 31;
    Intent data = this.data;
    return result + (data != null ? data.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "ActivityResult(requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data + ")";
  }
}
