/*
 * Enumerates request codes 4011 to 4016; ChargeSessionScreen matches activity request codes
 * against these values and takes the first match, so each code should stay unique.
 */
package app.charging;

public enum ChargeCode {
    CHARGE_CARDS(4011),
    CHARGE_POINT_NOTIFICATIONS(4012),
    CHARGE_TOKEN_NOTIFICATIONS(4013),
    ESTIMATE_SESSION(4014),
    START_SESSION(4015),
    SESSION_HISTORY(4016);

    public final int code;

    ChargeCode(final int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
