/*
 * Function contract turning a ConnectorsGroup into a ConnectorsGroup2; TariffMapperImpl applies it
 * first.
 */
package app.charging.tariff;

import app.charging.model.ConnectorsGroup;
import app.charging.model.ConnectorsGroup2;

import kotlin.jvm.functions.Function1;

public interface ConnectorsGroupMapper extends Function1<ConnectorsGroup, ConnectorsGroup2> {
}
