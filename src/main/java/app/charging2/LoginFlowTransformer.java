/*
 * Maps notification settings to a chain that produces a SettingsPresenter.SaveOutcome. It prepares
 * an ask-to-login dialog chain around the view, then gives that chain and the settings to
 * LoggedInStateHandler on the presenter's logged-in stream. Errors are routed through the
 * presenter's error handling with SaveErrorLogger. SaveOutcome.Success and SaveOutcomeErrorMapper
 * are attached as the outcome steps, and PaymentDialogHandler branches on these outcomes.
 */
package app.charging2;

import app.charging.ChargeEntry;
import app.charging.model.ChargeSessionNotificationsSettings;
import app.presentation.DialogView;
import io.reactivex.functions.Function;
import java.util.Objects;

public final class LoginFlowTransformer<T, R> implements Function {

    public final SettingsPresenter $presenter;
    public final DialogView $view;
    public final ChargeEntry $resources;

    public LoginFlowTransformer(SettingsPresenter presenter, DialogView view, ChargeEntry resources) {
        this.$presenter = presenter;
        this.$view = view;
        this.$resources = resources;
    }

    @Override
    public final Object apply(Object obj) {
        ChargeSessionNotificationsSettings settings = (ChargeSessionNotificationsSettings) obj;
        x1.m.b.i.d(settings, "it");
        SettingsPresenter presenter = this.$presenter;
        DialogView view = this.$view;
        ChargeEntry resources = this.$resources;
        // Throws NullPointerException for a null presenter before any part of the chain is built.
        Objects.requireNonNull(presenter);
        ShowAskToLoginDialog showAskToLoginDialog = new ShowAskToLoginDialog<>(view);
        v1.c.x askToLogin = new v1.c.i0.e.f.b<>(showAskToLoginDialog);
        x1.m.b.i.c(askToLogin, "Single.create<UiEvent> {\u2026        .show()\n        }");
        // showAskToLogin is not subscribed here. It carries the presenter's uiScheduler and an
        // AskToLoginResultHandler, and becomes one of LoggedInStateHandler's inputs on the next
        // line.
        v1.c.b showAskToLogin = askToLogin.A(presenter.uiScheduler).p(new AskToLoginResultHandler<>(presenter, resources));
        x1.m.b.i.c(showAskToLogin, "showAskToLogin\n         \u2026eOn(worker)\n            }");
        v1.c.b saveFlow = presenter.isLoggedIn.observable().C().p(new LoggedInStateHandler<>(presenter, settings, showAskToLogin)).g(presenter.errorHandling.completable(SaveErrorLogger.INSTANCE));
        SettingsPresenter.SaveOutcome.Success success = SettingsPresenter.SaveOutcome.Success.INSTANCE;
        v1.c.x outcome = saveFlow.f(new v1.c.i0.e.f.r<>(success)).x(SaveOutcomeErrorMapper.INSTANCE);
        x1.m.b.i.c(outcome, "isLoggedIn.observable()\n\u2026          }\n            }");
        return outcome;
    }
}
