package app.animation;

import g.c.a.d;
import g.c.a.n;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each composition to the callback and discards what it returns.
 */
public final class LottieCompositionCallback implements n {

    public final Function1 callback;

    public LottieCompositionCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(d composition) {
        callback.invoke(composition);
    }
}
