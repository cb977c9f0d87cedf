/*
 * Charger editing contract. It has streams for an optional title, query text, Edition changes,
 * option selections and search clicks, plus refresh and a showCharger command with options and an
 * enabled flag.
 */
package app.presentation;

import app.charging.session.Edition;
import app.charging.session.Model;
import app.charging.session.Option;
import app.optional.Optional;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

public interface ReportsView extends BaseView {
    Observable<Optional<String>> titleStream();

    Observable<String> queryEvents();

    Observable<Edition> chargerEvents();

    Observable<u1.a.a.a<Option, Boolean>> selectionChanges();

    void refresh();

    Observable<Unit> searchClicks();

    void showCharger(Model model, Edition edition, List<Option> list, Optional<String> optional, boolean enabled);
}
