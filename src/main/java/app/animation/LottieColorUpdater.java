package app.animation;

import com.airbnb.lottie.LottieAnimationView;

import g.c.a.d;
import g.c.a.o;
import g.c.a.z.e;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ValueProvider;

import x1.m.b.j;

/**
 * Recolors every key path that matches path once the composition is available.
 */
public final class LottieColorUpdater extends j implements Function1<d, Unit> {

    public final LottieAnimationView view;

    public final e path;

    public final Integer color;

    public LottieColorUpdater(LottieAnimationView view, e path, Integer color) {
        super(1);
        this.view = view;
        this.path = path;
        this.color = color;
    }

    @Override
    public Unit invoke(d composition) {
        LottieAnimationView view = this.view;
        e path = this.path;
        // If nothing matches, the loop does not run and the animation stays unchanged.
        Iterable<e> keyPaths = view.e_3.k(path);
        for (e keyPath : keyPaths) {
            // Each matched key path gets two providers, tagged 0 and 1, both referring back to
            // this updater.
            view.c(keyPath, o.b, new ValueProvider<>(0, this));
            view.c(keyPath, o.a, new ValueProvider<>(1, this));
        }
        return Unit.INSTANCE;
    }
}
