/*
 * Lists the power type strings for single-phase AC, three-phase AC and DC, as a source-only
 * annotation.
 */
package com.brinobex.data.backend.model.ava2.values;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PowerType {

	String AC1_PHASE = "AC1Phase";
	String AC3_PHASE = "AC3Phase";
	String DC = "DC";

}
