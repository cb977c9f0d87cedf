/*
 * Lists the accepted accessibility status strings; source retention means the annotation only
 * guides tools and never reaches the compiled class.
 */
package com.brinobex.data.backend.model.ava2.values;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AccessibilityStatus {

	String PAYING_PUBLIC = "PayingPublic";
	String RESTRICTED = "Restricted";
	String FREE_PUBLIC = "FreePublic";
	String UNSPECIFIED = "Unspecified";
}
