/*
 * Enableable charger-list contract. It exposes save and charger-click streams and accepts commands
 * to lock the list, dismiss its dialog or show a Model array.
 */
package app.presentation;

import app.charging.session.Model;
import g.a.b.a.events.Enableable;

import io.reactivex.Observable;

import kotlin.Unit;

public interface ConnectorListView extends BaseView, Enableable {
    Observable<Unit> saveClicks();

    void dismissDialog();

    Observable<Model> chargerClicks();

    void setLocked(boolean locked);

    void showChargers(Model[] models);
}
