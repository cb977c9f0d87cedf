/*
 * Lottie value callback that returns the current color of the LottieColorUpdater held as owner,
 * ignoring the frame info. Kinds 0 and 1 are identical, and any other kind throws a
 * NullPointerException.
 */
package unnamed;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import app.animation.LottieColorUpdater;

public final class ValueProvider<T> implements SimpleLottieValueCallback {
    public final int kind;
    public final Object owner;

    public ValueProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object getValue(LottieFrameInfo frameInfo) {
        Object value;
        switch (this.kind) {
            case 0:
                // The field is read on every call, so a color change on the updater takes effect
                // the next time Lottie asks for the value.
                value = ((LottieColorUpdater) this.owner).color;
                break;
            case 1:
                value = ((LottieColorUpdater) this.owner).color;
                break;
            default:
                throw null;
        }

        return value;
    }
}
