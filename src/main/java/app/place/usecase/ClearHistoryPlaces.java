/*
 * Use case contract for emptying the place history; the Single carries only Unit, so it just
 * signals completion.
 */
package app.place.usecase;

import kotlin.Unit;

import io.reactivex.Single;

public interface ClearHistoryPlaces {

   Single<Unit> invoke();
}
