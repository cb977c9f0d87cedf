/*
 * Hands out the CardsChangeSourceImpl from sourceProvider on each get() without wrapping it. A
 * null source throws NullPointerException with the message shown rather than being returned.
 */
package app.di.modules;

import app.account.CardsChangeSourceImpl;

import java.util.Objects;

public final class U2Factory implements w1.a.a {
    public final w1.a.a<CardsChangeSourceImpl> sourceProvider;

    public U2Factory(w1.a.a<CardsChangeSourceImpl> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        CardsChangeSourceImpl source = sourceProvider.get();
        Objects.requireNonNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
