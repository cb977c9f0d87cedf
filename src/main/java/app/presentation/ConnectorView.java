/*
 * Enableable connector contract. The presenter queries permission, charging, readiness and a
 * nullable-type duration, shows notices, clears the selection, and subscribes to retry,
 * connector-list, status and filter streams.
 */
package app.presentation;

import g.a.b.a.events.Enableable;

import io.reactivex.Observable;

import kotlin.Unit;

public interface ConnectorView extends BaseView, Enableable {
    Observable<Unit> onRetry();

    boolean hasPermission();

    boolean isCharging();

    void showNotice(String text, int value);

    Long getDurationMs();

    Observable<ConnectorListView> connectorEvents();

    Observable<ScrollView2> statusUpdates();

    Observable<ReportsView> setFilters(boolean first, boolean second);

    void clearSelection();

    boolean isReady();
}
