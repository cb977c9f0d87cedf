// Bridge: obfuscated name for com.airbnb.lottie.LottieProperty; hands on to it.
package g.c.a;

import android.graphics.PointF;
import com.airbnb.lottie.LottieProperty;

public final class o {
    private o() {
    }

    /** LottieProperty.COLOR */
    public static final Integer a = LottieProperty.COLOR;

    /** LottieProperty.STROKE_COLOR */
    public static final Integer b = LottieProperty.STROKE_COLOR;

    /** LottieProperty.TRANSFORM_POSITION */
    public static final PointF f = LottieProperty.TRANSFORM_POSITION;
}
