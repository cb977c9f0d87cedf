package app.charging.tariff;

import app.charging.model.ConnectorsGroup;
import app.charging.model.DetailConnectorsGroup;
import app.charging.session.PlainState;

/**
 * Takes a connector group and a distance unit and returns its detailed form.
 */
public interface TariffMapper extends x1.m.a.o<ConnectorsGroup, PlainState, DetailConnectorsGroup> {
}
