/*
 * Ignores its input and builds a Single from the presenter's logged-in state. A Completable is
 * made from isLoggedIn with BooleanToPermissionsMapper and the wrapped ErrorToEmptyMapper, and is
 * then combined with Loaded and ErrorToResultMapper.
 */
package app.charging2;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

public final class LoginCheckMapper<T, R> implements Function {
    public final SettingsPresenter presenter;

    public LoginCheckMapper(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }

    @Override
    public Object apply(Object obj) {
        SettingsPresenter presenter = this.presenter;
        Completable completable = presenter.isLoggedIn.observable().C().p(new BooleanToPermissionsMapper<>(presenter)).g(presenter.errorHandling.wrap(ErrorToEmptyMapper.INSTANCE));
        // Loaded is a shared singleton, so every call uses the same instance.
        SettingsPresenter.LoadOutcome.Loaded loaded = SettingsPresenter.LoadOutcome.Loaded.INSTANCE;
        return completable.f(new SingleJust<>(loaded)).x(ErrorToResultMapper.INSTANCE);
    }
}
