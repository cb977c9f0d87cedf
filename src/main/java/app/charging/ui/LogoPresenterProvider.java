package app.charging.ui;

import app.ui.binding.FlagsBinding;

/**
 * Provides a [LogoPresenter] for the binding supplied by the wrapped provider.
 */
public final class LogoPresenterProvider implements w1.a.a {

    /**
     * Each get() creates a new presenter and never reuses one.
     */
    public final w1.a.a<FlagsBinding> provider;

    @Override
    public Object get() {
        LogoPresenter logoPresenter = new LogoPresenter(this.provider.get());

        return logoPresenter;
    }

    public LogoPresenterProvider(w1.a.a<FlagsBinding> provider) {
        this.provider = provider;
    }

}
