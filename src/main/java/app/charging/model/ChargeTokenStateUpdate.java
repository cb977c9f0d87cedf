/*
 * Value object wrapping a single ChargeTokenState, the enum of token events from battery full to
 * cable removed; equality and hashing follow the wrapped constant.
 */
package app.charging.model;

import x1.m.b.i;

public final class ChargeTokenStateUpdate {
  public final ChargeTokenState state;

  public ChargeTokenStateUpdate(ChargeTokenState state) {
    i.d(state, "state");
    this.state = state;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ChargeTokenStateUpdate) {
        ChargeTokenStateUpdate that = (ChargeTokenStateUpdate) other;
        if (i.a(this.state, that.state)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    // An enum's hashCode is identity-based, so this value is consistent within one process but not
    // across runs and should not be persisted.
    return this.state != null ? this.state.hashCode() : 0;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder().append("ChargeTokenStateUpdate(state=").append(this.state).append(")");
    return builder.toString();
  }

  public static enum ChargeTokenState {
    BATTERY_FULL,
    SESSION_STARTED,
    SESSIONS_STOPPED,
    CABLE_REMOVED;
  }
}
