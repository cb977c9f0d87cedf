/*
 * Describes one connector by its type string, electrical properties and tariff.
 */
package com.brinobex.data.backend.model.ava2;

public class ConnectorBackendEntity {

	public String connectorType;
	public ElectricalPropertiesBackendEntity electricalProperties;
	public TariffBackendEntity tariff;

}
