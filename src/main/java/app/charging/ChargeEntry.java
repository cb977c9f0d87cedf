/*
 * Combines dialog-message and finish callbacks with a completable() accessor that returns a
 * Completable.
 */
package app.charging;

import app.charging.callback.ChargeFinishListener;
import app.support.dialog.DialogMessageFunction;

public interface ChargeEntry extends DialogMessageFunction, ChargeFinishListener {

    io.reactivex.Completable completable();
}
