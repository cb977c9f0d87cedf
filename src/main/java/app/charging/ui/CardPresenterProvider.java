package app.charging.ui;

import app.core.layout.databinding.CardListBinding;

/**
 * Builds a new MyChargePointViewImpl from a freshly provided binding on every get().
 */
public final class CardPresenterProvider implements w1.a.a {

    public final w1.a.a<CardListBinding> provider;

    @Override
    public Object get() {
        CardListBinding binding = this.provider.get();

        return new MyChargePointViewImpl(binding);
    }

    public CardPresenterProvider(w1.a.a<CardListBinding> provider) {
        this.provider = provider;
    }

}
