/*
 * Contract exposing continue clicks and a Unit stream for each plan index passed to selectPlan.
 */
package app.presentation;

import io.reactivex.Observable;

import kotlin.Unit;

public interface SubscriptionView {
    Observable<Unit> continueClicks();

    Observable<Unit> selectPlan(int i);
}
