/*
 * Produces Google Maps marker icons for each kind of location marker. A LocationMarker becomes a
 * status pin drawable rendered to a bitmap. A StatusChargePoint becomes a filled circle with its
 * status number drawn in the middle. A PlainLocationMarker uses the map's default marker, and any
 * other type is reported through the crash reporter and shown as the unknown pin. drawableToIcon
 * is the shared step that rasterizes a drawable at its intrinsic size.
 */
package app.booking.support;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import app.charging.model.BaseLocationMarker;
import app.charging.model.LocationMarker;
import app.charging.model.PlainLocationMarker;
import app.charging.model.StatusChargePoint;
import app.ext.common.CommonExtensionsKt;
import app.load.response.ErrorFactory;
import app.load.response.Logger;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.brinobex.businessapp.R;

public class MapMarkerFactory {

    public final Context context;
    /**
     * Builds the error object that crashReporter records for unsupported marker types.
     */
    public final ErrorFactory logger;
    public final Logger crashReporter;

    public MapMarkerFactory(ErrorFactory logger, Logger crashReporter, Context context) {
        this.logger = logger;
        this.crashReporter = crashReporter;
        this.context = context;
    }

    public BitmapDescriptor createIcon(BaseLocationMarker marker) {
        if (marker instanceof LocationMarker) {
            LocationMarker locationMarker = (LocationMarker) marker;

            LocationMarker.GridPoint pinIcons;
            // Statuses 1, 0, 2 and 3 each select the drawable pair named for them; any other value
            // falls back to the unknown pair, the same as 0.
            switch (locationMarker.status) {
                case 1: {
                    pinIcons = new LocationMarker.GridPoint(R.drawable.ic_map_pin_selected_available,
                        R.drawable.ic_map_pin_default_available);
                    break;
                }
                case 0: {
                    pinIcons = new LocationMarker.GridPoint(R.drawable.ic_map_pin_selected_unknown,
                        R.drawable.ic_map_pin_default_unknown);
                    break;
                }
                case 2: {
                    pinIcons = new LocationMarker.GridPoint(R.drawable.ic_map_pin_selected_occupied,
                        R.drawable.ic_map_pin_default_occupied);
                    break;
                }
                case 3: {
                    pinIcons = new LocationMarker.GridPoint(R.drawable.ic_map_pin_selected_error,
                        R.drawable.ic_map_pin_default_error);
                    break;
                }
                default: {
                    pinIcons = new LocationMarker.GridPoint(R.drawable.ic_map_pin_selected_unknown,
                        R.drawable.ic_map_pin_default_unknown);
                    break;
                }
            }
            // GridPoint's x holds the selected drawable and y the default one, chosen by the
            // marker's selected flag.
            Drawable locationMarkerIcon = CommonExtensionsKt.getTintedDrawable(context,
                locationMarker.selected ? pinIcons.x : pinIcons.y,
                0);
            return BitmapDescriptorFactory.fromBitmap(drawableToIcon(locationMarkerIcon).bitmap);
        } else if (marker instanceof StatusChargePoint) {
            return createIconClusterMarker((StatusChargePoint) marker);
        } else if (marker instanceof PlainLocationMarker) {
            // Hue 0 gives the map library's red default marker.
            return BitmapDescriptorFactory.defaultMarker(0.0F);
        } else {
            // Unknown marker types are reported but do not throw; the unknown pin is returned so
            // the map still shows an icon.
            crashReporter.error(logger.unsupported("unknown marker %s", marker));
            return BitmapDescriptorFactory.fromBitmap(drawableToIcon(
                CommonExtensionsKt.getTintedDrawable(context, R.drawable.ic_map_pin_default_unknown, 0)
            ).bitmap);
        }
    }

    // draws the label centered on a filled circle
    private BitmapDescriptor createIconClusterMarker(StatusChargePoint marker) {
        Context context = this.context;
        Resources resources = context.getResources();
        // The number drawn is the marker's status value as decimal text.
        String label = String.valueOf(marker.status);
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(resources.getDimensionPixelSize(R.dimen.text_marker_cluster));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_primary_white));
        Typeface typeface = Typeface.create("sans-serif-medium", Typeface.BOLD);
        textPaint.setTypeface(typeface);
        Rect bounds = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), bounds);
        int strokeWidth = resources.getDimensionPixelSize(R.dimen.marker_stroke_width);
        int paddingSize = resources.getDimensionPixelSize(R.dimen.marker_padding);
        // The bitmap is square, sized from the larger text side plus padding: text bounds of 20 by
        // 14 px with 10 px padding give a 30 px bitmap.
        int size = Math.max(bounds.width(), bounds.height()) + paddingSize;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        TypedValue value = new TypedValue();
        int[] attribute = new int[]{R.attr.group_marker_color};
        TypedArray obtain = context.obtainStyledAttributes(value.data, attribute);
        // Falls back to colour 0, fully transparent, when the attribute is missing; recycle must
        // follow the read.
        paint.setColor(obtain.getColor(0, 0));
        obtain.recycle();

        int centerSize = size / 2;

        // The radius shrinks by the stroke width minus one: size 30 and stroke 2 give centre 15
        // and radius 14.
        canvas.drawCircle(centerSize, centerSize, centerSize - strokeWidth + 1, paint);

        // Shifts the baseline so the text's vertical middle sits on the centre. An ascent of -28
        // and a descent of 7 give an offset of -10 after truncation, so the baseline sits at 25
        // for centre 15.
        float textY = centerSize - (int) ((textPaint.descent() + textPaint.ascent()) / 2);
        canvas.drawText(label, centerSize, textY, textPaint);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public final MarkerIcon drawableToIcon(Drawable drawable) {
        // Intrinsic width and height must both be positive, because Bitmap.createBitmap rejects
        // zero or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable's bounds are set to fill the whole canvas before it is drawn.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new MarkerIcon(bitmap, canvas);
    }

    /**
     * Holds the rendered bitmap; createIcon reads only this field.
     */
    public static class MarkerIcon {
        public final Bitmap bitmap;

        public MarkerIcon(Bitmap bitmap, Canvas canvas) {
            this.bitmap = bitmap;
        }
    }
}
