/*
 * Creates one tracker per new detection. Each item is first pushed to valueRelay, then paired with
 * a fresh BarcodeGraphic inside a BarcodeGraphicTracker, which adds the graphic on updates and
 * removes it when the item goes missing or tracking ends.
 */
package app.ui.barcode;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.presentation.mobile.widget.GraphicOverlay;

import x1.m.b.i;

public final class BarcodeGraphicFactory implements g.i.a.b.t.c.a {
    public final GraphicOverlay<BarcodeGraphic> overlay;
    public final PublishRelay<g.i.a.b.t.e.a> valueRelay;

    public BarcodeGraphicFactory(GraphicOverlay<BarcodeGraphic> graphicOverlay) {
        i.d(graphicOverlay, "graphicOverlay");
        this.overlay = graphicOverlay;
        PublishRelay<g.i.a.b.t.e.a> relay = PublishRelay.create();
        i.c(relay, "PublishRelay.create<Barcode>()");
        this.valueRelay = relay;
    }

    @Override
    public g.i.a.b.t.d a(Object item) {
        g.i.a.b.t.e.a barcode = (g.i.a.b.t.e.a) item;
        i.d(barcode, "barcode");
        // Every item handed to the factory is emitted here, even before it is ever drawn.
        valueRelay.accept(barcode);
        BarcodeGraphic graphic = new BarcodeGraphic(overlay);
        return new BarcodeGraphicTracker(overlay, graphic);
    }
}
