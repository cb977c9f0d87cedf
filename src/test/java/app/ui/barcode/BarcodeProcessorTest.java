/*
 * Feeds BarcodeProcessor frames made of one value and its bounds, and watches valueRelay for what
 * it reports. The overlay is laid out at 1000 × 1000 so the margins give a fixed scan area.
 * Trampoline scheduling makes each frame's result visible when the call returns. valueCounts is
 * read directly to check that rejected values are never counted.
 */
package app.ui.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.util.SparseArray;

import com.brinobex.presentation.mobile.widget.GraphicOverlay;

import g.i.a.b.j.n.f;
import g.i.a.b.t.a.a_2;
import g.i.a.b.t.g.c;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The charge card scanner's filter: a value is reported once it has been read three times inside
 * the scan area, only when it looks like a card number (A-Z, 0-9 and '-', with a digit), and not
 * while the scanner is disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeProcessorTest {

    /** Inside the scan area of a 1000 x 1000 overlay with margins 50 and 100 (100,400 - 900,550). */
    private static final Rect INSIDE = new Rect(200, 420, 600, 500);
    /**
     * Lies at y 100 to 200, above the scan area, which starts at 400.
     */
    private static final Rect OUTSIDE = new Rect(200, 100, 600, 200);

    private BarcodeProcessor processor;
    private TestObserver<String> values;

    @Before
    public void setUp() {
        // Laying the overlay out gives it the size from which the processor's margins (50 and 100)
        // are measured.
        GraphicOverlay<BarcodeLabelGraphic> overlay = new GraphicOverlay<>(RuntimeEnvironment.getApplication());
        overlay.layout(0, 0, 1000, 1000);
        processor = new BarcodeProcessor(Schedulers.trampoline(), new CompositeDisposable(), overlay, 50, 100);
        // test() subscribes to the relay and records every value it emits.
        values = processor.valueRelay.test();
    }

    private void frame(String value, Rect bounds) {
        // One entry at key 0: a c built from a single f carrying the value and its bounds, handed
        // to processor.b as a frame.
        SparseArray<c> items = new SparseArray<>();
        items.put(0, new c(new f[]{new f(value, bounds)}));
        processor.b(new a_2<>(items));
    }

    @Test
    public void aCardNumberIsReportedOnItsThirdReadingAndCountedAgainAfterwards() {
        // The first two readings emit nothing.
        frame("AB-12", INSIDE);
        frame("AB-12", INSIDE);
        values.assertNoValues();
        frame("AB-12", INSIDE);
        // The third reading of the same value is reported.
        values.assertValue("AB-12");

        // Counting restarts after a report: readings four and five add nothing, and the sixth is
        // the second report.
        frame("AB-12", INSIDE);
        frame("AB-12", INSIDE);
        assertEquals(1, values.valueCount());
        frame("AB-12", INSIDE);
        assertEquals(2, values.valueCount());
    }

    @Test
    public void textThatIsNoCardNumberOrOutsideTheAreaIsNotCounted() {
        // "ABC" has no digit, "ab-12" has lowercase letters, and the third value lies outside the
        // area. Each is read three times and none is reported.
        for (int i = 0; i < 3; i++) {
            frame("ABC", INSIDE);
            frame("ab-12", INSIDE);
            frame("AB-12", OUTSIDE);
        }
        values.assertNoValues();
        // The counts stay empty, so rejected readings are never counted at all.
        assertTrue(processor.valueCounts.isEmpty());
    }

    @Test
    public void aDisabledScannerDropsFrames() {
        // The enabled field is set directly; with it false, frames are neither reported nor
        // counted.
        processor.enabled = false;
        for (int i = 0; i < 3; i++) {
            frame("AB-12", INSIDE);
        }
        values.assertNoValues();
        assertTrue(processor.valueCounts.isEmpty());
    }
}
