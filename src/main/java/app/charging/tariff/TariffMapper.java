/*
 * Function contract combining a ConnectorsGroup with a distance unit into a DetailConnectorsGroup;
 * TariffMapperImpl implements it.
 */
package app.charging.tariff;

import app.charging.model.ConnectorsGroup;
import app.charging.model.DetailConnectorsGroup;
import app.charging.session.PlainState;
import kotlin.jvm.functions.Function2;

public interface TariffMapper extends Function2<ConnectorsGroup, PlainState, DetailConnectorsGroup> {
}
