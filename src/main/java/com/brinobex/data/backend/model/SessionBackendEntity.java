/*
 * Record of one charge session with its ids, start and stop times, and a State that pairs a status
 * string with an Error of code and message. StatusBackend and ErrorBackend list the status and
 * error code strings as source-retained constants, so they act only at compile time. Each class
 * has a toString that writes its fields in order, nesting State and Error through their own
 * toString.
 */
package com.brinobex.data.backend.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.joda.time.DateTime;

public class SessionBackendEntity {

  public String id;

  public String userId;

  public String emaId;

  public String evseId;

  public DateTime startedAt;

  public DateTime stoppedAt;

  public State state;

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("SessionBackendEntity{");
    // String fields are wrapped in single quotes and DateTime values are not, so a null id shows
    // as 'null' while a null startedAt shows as null.
    sb.append("id='").append(id).append('\'');
    sb.append(", userId='").append(userId).append('\'');
    sb.append(", emaId='").append(emaId).append('\'');
    sb.append(", evseId='").append(evseId).append('\'');
    sb.append(", startedAt=").append(startedAt);
    sb.append(", stoppedAt=").append(stoppedAt);
    // Appending state calls State.toString, which in turn appends Error.toString; a null state or
    // error prints as "null".
    sb.append(", state=").append(state);
    sb.append('}');
    return sb.toString();
  }

  /**
   * The status in the state of a {@link SessionBackendEntity}.
   */
  @Retention(value = RetentionPolicy.SOURCE)
  public @interface StatusBackend {
    /**
     * Three start and three stop values: for each, one requested value, one success outcome and
     * one failure outcome.
     */
    String START_REQUESTED = "start-requested";
    String START_OK = "started";
    String START_FAIL = "failed-to-start";
    String STOP_REQUESTED = "stop-requested";
    String STOP_OK = "stopped";
    String STOP_FAIL = "failed-to-stop";
  }

  public static class State {

    public String status;
    public Error error;

    @Override
    public String toString() {
      final StringBuilder sb = new StringBuilder("State{");
      sb.append("status='").append(status).append('\'');
      sb.append(", error=").append(error);
      sb.append('}');
      return sb.toString();
    }
  }

  /**
   * The error code in the state of a {@link SessionBackendEntity}.
   */
  @Retention(value = RetentionPolicy.SOURCE)
  public @interface ErrorBackend {

    String CHARGE_TOKEN_NOT_SUPPORTED = "ChargeTokenNotSupported";

    String EV_NOT_CONNECTED_TO_EVSE = "EvNotConnectedToEvse";

    String EVSE_IN_USE = "EvseInUse";

    String EVSE_NOT_FOUND = "EvseNotFound";

    String EVSE_NOT_SUPPORTED = "EvseNotSupported";

    String EVSE_OUT_OF_SERVICE = "EvseOutOfService";

    String SERVICE_UNAVAILABLE = "ServiceUnavailable";

    String SESSION_INVALID = "SessionInvalid";

    String INTERNAL_ERROR = "InternalError";
  }

  /**
   * Data type containing the error code and message.
   */
  public static class Error {

    public String code;
    public String message;

    @Override
    public String toString() {
      final StringBuilder sb = new StringBuilder("Error{");
      sb.append("code='").append(code).append('\'');
      sb.append(", message='").append(message).append('\'');
      sb.append('}');
      return sb.toString();
    }
  }
}
