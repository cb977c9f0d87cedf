/*
 * Record of one charge session with its charge point, start and end times as Joda DateTime,
 * duration in seconds, price, volume and charge token.
 */
package com.brinobex.data.backend.model;

import app.charging.session.Iso3Code;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class HistorySessionBackendEntity {

  public ChargePoint chargePoint;

  /**
   * Boxed Long rather than long, so it can stay null when no duration is given.
   */
  public Long durationInSeconds;

  public DateTime startedAt;

  public DateTime endedAt;

  public Price price;

  public Volume volume;

  public ChargeToken chargeToken;

  public String access;

  public static class ChargePoint {
    public String serial;
    public String evseId;
    public Address address;
    public String operator;
  }

  public static class Price {
    public String amount;
    public String currency;
  }

  public static class ChargeToken {
    public String contractId;
    public String virtualProvider;
    /**
     * Gson reads and writes this field under the JSON key "authId", not "rfId".
     */
    @SerializedName("authId") public String rfId;
  }

  public static class Address {
    public String address;
    public String city;
    public String postalCode;
    public Iso3Code countryCode;
  }

  public static class Volume {
    public String unit;
    public String value;
  }
}
