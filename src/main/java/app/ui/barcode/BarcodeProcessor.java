/*
 * Filters recognised text frames down to confirmed codes. Each item in a frame passed to b must
 * consist only of uppercase letters, digits and hyphens, contain at least one digit, and have
 * translated bounds wholly inside the band from scanRect. Items that pass are counted per value in
 * valueCounts. The first value to reach three sightings is emitted on valueRelay, and then all
 * counts start over. Setting enabled to false makes b ignore frames.
 */
package app.ui.barcode;

import android.graphics.RectF;
import android.util.SparseArray;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.presentation.mobile.widget.GraphicOverlay;

import java.util.HashMap;
import java.util.regex.Pattern;

import kotlin.Lazy;

import io.reactivex.Scheduler;

import x1.m.b.i;

public final class BarcodeProcessor implements g.i.a.b.t.a.b<g.i.a.b.t.g.c> {

    /**
     * Lazy wrappers around the two PatternSupplier patterns; getValue yields the Pattern used for
     * matching.
     */
    public final Lazy upperCodePattern;
    public final Lazy digitPattern;
    public boolean enabled;
    public final PublishRelay<String> valueRelay;
    public final GraphicOverlay<BarcodeLabelGraphic> overlay;
    public final int margin;
    public final int horizontalMargin;
    /**
     * Counts in-area sightings per value across frames. The map is replaced, not cleared, whenever
     * a value is emitted.
     */
    public HashMap<String, Integer> valueCounts;

    public BarcodeProcessor(
            Scheduler ui,
            io.reactivex.disposables.CompositeDisposable unSubscribeOnDestroy,
            GraphicOverlay<BarcodeLabelGraphic> graphicOverlay,
            int margin,
            int horizontalMargin) {
        i.d(ui, "ui");
        i.d(unSubscribeOnDestroy, "unSubscribeOnDestroy");
        i.d(graphicOverlay, "graphicOverlay");
        this.overlay = graphicOverlay;
        this.margin = margin;
        this.horizontalMargin = horizontalMargin;

        PublishRelay<String> relay = PublishRelay.create();
        i.c(relay, "PublishRelay.create<String>()");
        this.valueRelay = relay;
        this.upperCodePattern = v1.c.l0.a.A(PatternSupplier.UPPER_CODE);
        this.digitPattern = v1.c.l0.a.A(PatternSupplier.HAS_DIGIT);
        this.valueCounts = new HashMap<>();
        this.enabled = true;
        scanRect();
    }

    @Override
    public void a() {
        overlay.clear();
    }

    @Override
    public void b(g.i.a.b.t.a.a_2<g.i.a.b.t.g.c> detections) {
        if (!enabled) {
            return;
        }

        SparseArray<g.i.a.b.t.g.c> items = detections.a;

        if (items != null) {
            for (int i = 0, n = items.size(); i < n; ++i) {
                String item = items.valueAt(i).getValue();
                BarcodeLabelGraphic label = new BarcodeLabelGraphic(overlay, items.valueAt(i));
                boolean valid = true;
                // A null or empty value skips both matchers through the short-circuit below, so
                // matcher never receives null.
                if (item == null || item.length() == 0) {
                    valid = false;
                }

                // Example: "AB-12" passes both checks, "AB-CD" fails the digit check and "ab12"
                // fails the uppercase check.
                valid = valid
                        && ((Pattern) upperCodePattern.getValue()).matcher(item).matches()
                        && ((Pattern) digitPattern.getValue()).matcher(item).matches();

                if (valid) {
                    RectF scanArea = scanRect();
                    boolean inScan = false;
                    if (label.barcode != null) {
                        RectF translatedRect = label.translateRect(new RectF(label.barcode.a()));

                        // The box must have positive width and height and lie entirely within
                        // scanArea. Touching an edge still counts as inside.
                        valid = translatedRect.bottom > translatedRect.top &&
                                scanArea.top <= translatedRect.top &&
                                scanArea.bottom >= translatedRect.bottom &&
                                scanArea.left <= translatedRect.left &&
                                scanArea.right >= translatedRect.right &&
                                translatedRect.right > translatedRect.left;

                        inScan = valid;
                    }

                    if (inScan) {
                        if (valueCounts.containsKey(item)) {
                            valueCounts.put(item, valueCounts.get(item) + 1);
                        } else {
                            valueCounts.put(item, 1);
                        }

                        // A value is reported once it has been seen inside the scan area three times.
                        if (valueCounts.get(item) >= 3) {
                            // The new map drops the counts of every value, not only the emitted
                            // one, so each later emission needs three fresh sightings.
                            valueCounts = new HashMap<>();
                            valueRelay.accept(item);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a horizontal band around the overlay's vertical centre, from height/2 - 2*margin down
     * to height/2 + margin, inset by horizontalMargin on both sides. Example: an 800x1000 overlay
     * with margin 50 and horizontalMargin 40 gives left 40, top 400, right 760 and bottom 550. The
     * local named top becomes the RectF bottom, and the local named bottom becomes the RectF top.
     */
    public final RectF scanRect() {
        int top = overlay.getHeight() / 2 + margin;
        int bottom = overlay.getHeight() / 2 - margin * 2;
        int right = (overlay.getWidth() - horizontalMargin);
        return new RectF(
                horizontalMargin,
                bottom,
                right,
                top
        );
    }
}
