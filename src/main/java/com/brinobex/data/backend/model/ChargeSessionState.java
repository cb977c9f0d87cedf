/*
 * Source-retained annotation that only groups four session state strings as constants; nothing of
 * it remains at runtime.
 */
package com.brinobex.data.backend.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChargeSessionState {

  String SESSION_STARTED = "session-started";

  String BATTERY_FULL = "battery-full";

  String CABLE_REMOVED = "cable-removed";

  String SESSIONS_STOPPED = "session-stopped";
}
