/*
 * Holds how a location may be accessed, plus a free-text remark.
 */
package com.brinobex.data.backend.model.ava2;

import com.brinobex.data.backend.model.ava2.values.AccessibilityStatus;

public class AccessibilityBackendEntity {

	/**
	 * Expected to be one of the AccessibilityStatus strings.
	 */
	public @AccessibilityStatus String status;
	public String remark;

}
