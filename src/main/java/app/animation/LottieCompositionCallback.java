/*
 * Adapts a Kotlin one-argument function to Lottie's composition-loaded listener, passing each
 * loaded composition straight to it and discarding its return value.
 */
package app.animation;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

import kotlin.jvm.functions.Function1;

public final class LottieCompositionCallback implements LottieOnCompositionLoadedListener {

    public final Function1 callback;

    public LottieCompositionCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        callback.invoke(composition);
    }
}
