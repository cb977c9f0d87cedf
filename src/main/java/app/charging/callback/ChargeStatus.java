/*
 * Immutable pair of an int message and a ChargeCode with value equality.
 */
package app.charging.callback;

import app.charging.ChargeCode;

public final class ChargeStatus {
    public final int message;
    public final ChargeCode code;

    public ChargeStatus(final int message, final ChargeCode code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ChargeStatus)) return false;

        final ChargeStatus chargeStatus = (ChargeStatus) o;

        // Equality uses both fields, consistent with hashCode.
        return (message == chargeStatus.message) && code.equals(chargeStatus.code);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme: message 5 with a code hashing to h gives 155 + h.
        int result = message;
        result = (31 * result) + code.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "RationaleAndLoginRequest(" +
                "message=" + message +
                ", code=" + code +
                ")";
    }
}
