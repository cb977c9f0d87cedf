/*
 * Each get() takes a binding from the held provider and wraps it in a new
 * SessionHistoryFilterViewImpl, so each caller gets a separate instance.
 */
package app.charging.ui;

import app.ui.binding.SessionHistoryFilterBaseBinding;

public final class BankPresenterProvider implements w1.a.a {

    public final w1.a.a<SessionHistoryFilterBaseBinding> provider;

    @Override
    public Object get() {
        SessionHistoryFilterBaseBinding bankCardViewModel = this.provider
                .get();

        return new SessionHistoryFilterViewImpl(bankCardViewModel);
    }

    public BankPresenterProvider(w1.a.a<SessionHistoryFilterBaseBinding> provider) {
        this.provider = provider;
    }

}
