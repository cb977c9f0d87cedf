/*
 * Lists the EVSE status strings as a source-only annotation.
 */
package com.brinobex.data.backend.model.ava2.values;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EvseStatus {

	String AVAILABLE = "Available";
	String OCCUPIED = "Occupied";
	/**
	 * The constant is named ERROR, but its string value is Unavailable.
	 */
	String ERROR = "Unavailable";
	String UNKNOWN = "Unknown";
}
