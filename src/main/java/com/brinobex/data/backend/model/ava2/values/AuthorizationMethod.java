/*
 * Lists the authorization method strings that an EVSE or a marker may report, as a source-only
 * annotation.
 */
package com.brinobex.data.backend.model.ava2.values;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AuthorizationMethod {
    String NEW_MOTION_APP = "NewMotionApp";
    String RFID_TOKEN = "RFIDToken";
}
