/*
 * Describes a charging location as a tree of coordinates, address, opening hours, accessibility
 * and EVSEs, with each EVSE holding its own connectors.
 */
package com.brinobex.data.backend.model.ava2;

public class LocationBackendEntity {

	/**
	 * Numeric uid, kept apart from the string externalId.
	 */
	public long uid;
	public String externalId;
	public String operatorName;
	public String operatorComment;
	public CoordinatesBackendEntity coordinates;
	public AddressBackendEntity address;
	public String comment;
	/**
	 * An array, so one location can carry several opening-hours entries.
	 */
	public OpeningHoursBackendEntity[] openingHours;
	public AccessibilityBackendEntity accessibility;
	public EvseBackendEntity[] evses;
}
