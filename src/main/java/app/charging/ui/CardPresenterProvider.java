/*
 * get() builds a new MyChargePointViewImpl on each call, around the BaseHomeBinding that the held
 * provider returns.
 */
package app.charging.ui;

import app.ui.binding.BaseHomeBinding;

public final class CardPresenterProvider implements w1.a.a {

    public final w1.a.a<BaseHomeBinding> provider;

    @Override
    public Object get() {
        BaseHomeBinding binding = this.provider.get();

        return new MyChargePointViewImpl(binding);
    }

    public CardPresenterProvider(w1.a.a<BaseHomeBinding> provider) {
        this.provider = provider;
    }

}
