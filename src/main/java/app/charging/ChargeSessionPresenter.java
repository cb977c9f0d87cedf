/*
 * Barcode and charge code callbacks plus calls to start and stop a session.
 */
package app.charging;

import app.charging.callback.ChargeBarcodeListener;
import app.charging.callback.ChargeCodeListener;

public interface ChargeSessionPresenter extends ChargeBarcodeListener, ChargeCodeListener {

    void startSession(long callback, String id, String label);

    void stopSession();
}
