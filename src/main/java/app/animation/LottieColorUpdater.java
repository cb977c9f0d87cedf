/*
 * Recolors parts of a Lottie animation: when invoked as a one-argument Kotlin function, it
 * resolves the stored key path against the view and registers stroke-color and fill-color value
 * callbacks on every match. Its function shape lets LottieCompositionCallback wrap it.
 */
package app.animation;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.ValueProvider;

public final class LottieColorUpdater extends Lambda<Unit> implements Function1<LottieComposition, Unit> {

    public final LottieAnimationView view;

    public final KeyPath path;

    public final Integer color;

    public LottieColorUpdater(LottieAnimationView view, KeyPath path, Integer color) {
        // Arity 1 matches the single LottieComposition parameter of invoke.
        super(1);
        this.view = view;
        this.path = path;
        this.color = color;
    }

    @Override
    public Unit invoke(LottieComposition composition) {
        LottieAnimationView view = this.view;
        KeyPath path = this.path;
        // The composition argument is not read; zero matches registers nothing.
        Iterable<KeyPath> keyPaths = view.resolveKeyPath(path);
        for (KeyPath keyPath : keyPaths) {
            // Both providers receive this instance, and only the leading 0 or 1 distinguishes the
            // stroke registration from the fill one.
            view.addValueCallback(keyPath, LottieProperty.STROKE_COLOR, new ValueProvider<>(0, this));
            view.addValueCallback(keyPath, LottieProperty.COLOR, new ValueProvider<>(1, this));
        }
        return Unit.INSTANCE;
    }
}
