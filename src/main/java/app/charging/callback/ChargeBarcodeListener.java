/*
 * Receives a Coordinate for each barcode event, with no result returned.
 */
package app.charging.callback;

import app.charging.session.Coordinate;

public interface ChargeBarcodeListener {
    void onBarcode(Coordinate coordinate);
}
