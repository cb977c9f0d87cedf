/*
 * Connector contract built on ActionBaseView. It has start and stop streams of Long values, plus
 * commands to set refreshing or show a TimedStream.
 */
package app.presentation;

import app.charging.model.TimedStream;
import g.a.b.a.events.ContextHolder;

import io.reactivex.Observable;

public interface ConnectorStatusView extends BaseView, ContextHolder, ActionBaseView {
    Observable<Long> startEvents();

    Observable<Long> stopEvents();

    void setRefreshing(boolean refreshing);

    void showConnector(TimedStream timedStream);
}
