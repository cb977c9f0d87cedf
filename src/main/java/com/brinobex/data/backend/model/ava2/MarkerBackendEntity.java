/*
 * Describes one map marker: whether it stands for one location or several, its status, EVSE count,
 * position and accepted authorization methods.
 */
package com.brinobex.data.backend.model.ava2;

import com.brinobex.data.backend.model.ava2.values.AuthorizationMethod;
import com.brinobex.data.backend.model.ava2.values.MarkerTypeBackend;

public class MarkerBackendEntity {

	public @MarkerTypeBackend String markerType;
	/**
	 * Plain string, unlike EvseBackendEntity.status, which is qualified with EvseStatus.
	 */
	public String status;
	public int evseCount;
	public long locationUid;
	public CoordinatesBackendEntity coordinates;
	public @AuthorizationMethod String[] authorizationMethods;

}
