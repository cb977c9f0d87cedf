package g.i.a.b.j.n;

import android.content.Context;
import android.graphics.Point;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.List;

import g.i.a.b.t.e.a;

/**
 * Stand-in for the native barcode detector of Play services vision (not served): decodes the
 * luminance plane of a camera frame with the ZXing reader, in process.
 */
public class f2 {
    public final Context context;
    public final q0 options;

    public f2(Context context, q0 options) {
        this.context = context;
        this.options = options;
    }

    /** isOperational(): the decoder runs in process, so it needs nothing to be downloaded. */
    public boolean a() {
        return true;
    }

    /** The barcodes found in an NV21 frame, with their corner points in frame coordinates. */
    public List<a> b(byte[] nv21, int width, int height) {
        List<a> found = new ArrayList<>();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
        // The formats in options are not passed on, so every format ZXing knows is sought, unlike
        // the library's detector.
        GenericMultipleBarcodeReader reader = new GenericMultipleBarcodeReader(new MultiFormatReader());
        Result[] results;
        try {
            results = reader.decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return found;
        }
        for (Result result : results) {
            ResultPoint[] points = result.getResultPoints();
            // These are ZXing's result points, for example two for a linear code, not the
            // library's four corners.
            Point[] corners = new Point[points == null ? 0 : points.length];
            for (int i = 0; i < corners.length; i++) {
                corners[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            }
            found.add(new a(result.getText(), corners));
        }
        return found;
    }
}
