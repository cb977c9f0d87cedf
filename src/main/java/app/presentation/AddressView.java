/*
 * View contract joining BaseView and ContextHolder: it takes MyVehicleItem lists and a step index,
 * exposes confirm and cancel clicks, and can clear, give a title and show loading.
 */
package app.presentation;

import app.charging.items.MyVehicleItem;
import g.a.b.a.events.ContextHolder;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

public interface AddressView extends BaseView, ContextHolder {
    void setItems(List<MyVehicleItem> list);

    void showStep(int i);

    Observable<Unit> clicks();

    Observable<Unit> cancelClicks();

    void clear();

    String getTitle();

    void showLoading();
}
