/*
 * Same pair of token and barcode callbacks as ChargeSessionView, under another name.
 */
package app.charging;

import app.charging.callback.ChargeBarcodeListener;
import app.charging.callback.ChargeTokenListener;

public interface ChargeStatusView extends ChargeTokenListener, ChargeBarcodeListener {
}
