package app.ui.barcode;

import com.brinobex.presentation.mobile.widget.GraphicOverlay;

import java.util.Objects;

/**
 * Tracker that shows the associated graphic for one detected barcode on the overlay.
 */
public class BarcodeGraphicTracker extends g.i.a.b.t.d {

    public final GraphicOverlay<BarcodeGraphic> overlay;
    public final BarcodeGraphic graphic;

    public BarcodeGraphicTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic) {
        this.overlay = overlay;
        this.graphic = graphic;
    }

    /**
     * Called for a newly detected barcode; nothing is drawn yet.
     */
    @Override
    public void c(int id, Object item) {
        g.i.a.b.t.e.a barcode = (g.i.a.b.t.e.a) item;
        // Only asserts that a graphic was supplied; it is added to the overlay on the first
        // update.
        Objects.requireNonNull(graphic);
    }

    /**
     * Shows the graphic for the updated barcode.
     */
    @Override
    public void d(g.i.a.b.t.a.a_2 detections, Object item) {
        g.i.a.b.t.e.a barcode = (g.i.a.b.t.e.a) item;
        // Added on every update so a graphic removed while the barcode was missing reappears.
        overlay.add(graphic);
        graphic.barcode = barcode;
        // postInvalidate allows redrawing from a non-UI thread.
        graphic.postInvalidate();
    }

    /**
     * Hides the graphic while the barcode is missing.
     */
    @Override
    public void b(g.i.a.b.t.a.a_2 detectionResults) {
        overlay.remove(graphic);
    }

    /**
     * Removes the graphic once tracking of the barcode is done.
     */
    @Override
    public void a() {
        overlay.remove(graphic);
    }
}
