/*
 * Lists the two marker type strings, which tell whether a marker stands for one location or
 * several.
 */
package com.brinobex.data.backend.model.ava2.values;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MarkerTypeBackend {

	String SINGLE_LOCATION = "SingleLocation";
	String MULTI_LOCATION = "MultiLocation";
}
