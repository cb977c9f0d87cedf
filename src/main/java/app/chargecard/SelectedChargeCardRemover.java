/*
 * Declares remove(), a Completable that signals when removal ends.
 */
package app.chargecard;

import io.reactivex.Completable;

public interface SelectedChargeCardRemover {
    Completable remove();
}
