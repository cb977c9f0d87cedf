/*
 * Serializable record of one session: a date-time, a date, a duration in seconds, an int energy
 * amount and a TokenState type, with equals, hashCode and toString built over all five fields.
 */
package app.common.state;

import g.d.a.a.a;
import x1.m.b.i;

import java.io.Serializable;
import java.util.Date;

public final class Session implements Serializable {
  public final Date date;
  public final Date dateTime;
  public final int durationSeconds;
  public final int energy;
  public final TokenState sessionType;

  /**
   * dateTime, date and sessionType each pass through i.d, while the two ints accept any value,
   * including zero and negatives.
   */
  public Session(Date dateTime, Date date, int durationSeconds, int energy, TokenState sessionType) {
    i.d(dateTime, "dateTime");
    i.d(date, "date");
    i.d(sessionType, "sessionType");
    this.dateTime = dateTime;
    this.date = date;
    this.durationSeconds = durationSeconds;
    this.energy = energy;
    this.sessionType = sessionType;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Session) {
        Session other = (Session)obj;
        // All five fields must match: the two ints are compared with ==, and the other three
        // through i.a.
        if (i.a(this.dateTime, other.dateTime) && i.a(this.date, other.date) && this.durationSeconds == other.durationSeconds && this.energy == other.energy && i.a(this.sessionType, other.sessionType)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    Date dateTime = this.dateTime;
    int hash = (dateTime != null ? dateTime.hashCode() : 0) * 31;
    Date date = this.date;
    // Starting from h as the dateTime hash times 31, the result is (((h + dateHash)*31 +
    // durationSeconds)*31 + energy)*31 + sessionTypeHash, and int overflow simply wraps.
    hash = (((hash + (date != null ? date.hashCode() : 0)) * 31 + this.durationSeconds) * 31 + this.energy) * 31;
    TokenState sessionType = this.sessionType;
    return hash + (sessionType != null ? sessionType.hashCode() : 0);
  }

  @Override
  public String toString() {
    return a.H("Session(dateTime=").append(this.dateTime).append(", date=").append(this.date).append(", durationSeconds=")
        .append(this.durationSeconds).append(", energy=").append(this.energy).append(", sessionType=").append(this.sessionType).append(")").toString();
  }
}
