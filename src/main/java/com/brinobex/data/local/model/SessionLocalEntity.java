/*
 * Immutable record of a charging session: its id, integer status, EVSE and EMA ids, and start and
 * stop times in milliseconds, set once by the constructor.
 */
package com.brinobex.data.local.model;

@Deprecated
public class SessionLocalEntity {

    private final String id;
    private final int status;
    @Deprecated
    private final String chargePointSerial;

    private final String evseId;

    // Always empty.
    @Deprecated
    private final String chargeCardId;

    private final String emaId;

    private final long startedMillis;
    private final long stoppedMillis;

    /**
     * Takes no card id argument; chargePointSerial and chargeCardId have no getters and surface
     * only through toString.
     */
    public SessionLocalEntity(
            String id,
            int status,
            String chargePointSerial,
            String evseId,
            String emaId,
            long startedMillis,
            long stoppedMillis) {
        this.id = id;
        this.status = status;
        this.chargePointSerial = chargePointSerial;
        this.evseId = evseId;
        this.chargeCardId = "";
        this.emaId = emaId;
        this.startedMillis = startedMillis;
        this.stoppedMillis = stoppedMillis;
    }

    public String getEmaId() {
        return emaId;
    }

    public String getEvseId() {
        return evseId;
    }

    public String getId() {
        return id;
    }

    public long getStartedMillis() {
        return startedMillis;
    }

    public int getStatus() {
        return status;
    }

    public long getStoppedMillis() {
        return stoppedMillis;
    }

    @Override
    public String toString() {
        // Lists every field except emaId, wrapping string fields in single quotes and writing
        // status and the two times as bare numbers.
        return "SessionLocalEntity{" +
                "id='" + id + '\'' +
                ", status=" + status +
                ", chargePointSerial='" + chargePointSerial + '\'' +
                ", evseId='" + evseId + '\'' +
                ", chargeCardId='" + chargeCardId + '\'' +
                ", startedMillis=" + startedMillis +
                ", stoppedMillis=" + stoppedMillis +
                '}';
    }
}
