/*
 * Describes one EVSE by its id, status, accepted authorization methods and the connectors it
 * offers.
 */
package com.brinobex.data.backend.model.ava2;

import com.brinobex.data.backend.model.ava2.values.AuthorizationMethod;
import com.brinobex.data.backend.model.ava2.values.EvseStatus;

public class EvseBackendEntity {

	public String evseId;
	/**
	 * Marked deprecated, unlike evseId.
	 */
	@Deprecated public String externalId;
	public @EvseStatus String status;
	/**
	 * Each entry is expected to be an AuthorizationMethod string.
	 */
	public @AuthorizationMethod String[] authorizationMethods;
	public ConnectorBackendEntity[] connectors;

}
