/*
 * Backs the email sign-in screen. The email and password live data feed one observer that enables
 * the sign-in button only while both hold text, and the email is also validated on the worker
 * scheduler so an error message appears or clears as the user types. The button's reset()
 * re-checks the email and, when it is valid, starts the login request on the worker and hands its
 * result to LoginResultHandler. requestReset posts a password reset request carrying the typed
 * email, and onCleared undoes the observers and subscriptions set up in the constructor.
 */
package app.business.details;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.charging.events.EventTracker;
import app.booking.support.EmailValidator;
import app.charging.items.ActionViewModel;
import app.charging.items.StatefulViewModel;
import app.account.IssueRepository;
import app.time.duration.Email;
import app.ext.common.CommonExtensionsKt;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginViewModel extends androidx.lifecycle.AndroidViewModel implements PasswordResetContract {
    /**
     * Action stream read through getActions; it starts as Dismiss and later carries reset
     * requests.
     */
    public final androidx.lifecycle.MutableLiveData<ResetPasswordAction> authState;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final androidx.lifecycle.MutableLiveData<String> emailError;
    public final EmailValidator emailValidator;
    public final androidx.lifecycle.MutableLiveData<String> emailField;
    public final Observer<String> fieldObserver;
    /**
     * Assigned last in the constructor, after the field observer that calls it is registered; this
     * order works only while neither field has a value at registration, since observeForever
     * delivers an existing value at once.
     */
    public final ActionViewModel loginButton;
    public final androidx.lifecycle.MutableLiveData<String> loginPassword;
    public final Resources resources;
    public final androidx.lifecycle.MutableLiveData<ResetPasswordState> navigation;
    public final IssueRepository login;
    public final io.reactivex.Scheduler worker;
    public final EventTracker appAnalytics;

    public LoginViewModel(Application application, io.reactivex.Scheduler wVar, EmailValidator emailValidator2, EventTracker eventTracker, IssueRepository issueRepository) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "app");
        Intrinsics.checkParameterIsNotNull(wVar, "worker");
        Intrinsics.checkParameterIsNotNull(emailValidator2, "emailValidator");
        Intrinsics.checkParameterIsNotNull(eventTracker, "appAnalytics");
        Intrinsics.checkParameterIsNotNull(issueRepository, "login");
        this.worker = wVar;
        this.emailValidator = emailValidator2;
        this.appAnalytics = eventTracker;
        this.login = issueRepository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        Application application2 = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application2, "getApplication<Application>()");
        Resources resources = application2.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "getApplication<Application>().resources");
        this.resources = resources;
        this.authState = new androidx.lifecycle.MutableLiveData<>();
        this.emailField = new androidx.lifecycle.MutableLiveData<>();
        this.emailError = new androidx.lifecycle.MutableLiveData<>();
        this.loginPassword = new androidx.lifecycle.MutableLiveData<>();
        this.navigation = new androidx.lifecycle.MutableLiveData<>();
        // enables the sign-in button only while both fields hold text
        this.fieldObserver = new Observer<String>() {
            @Override
            public void onChanged(String text) {
                if (CommonExtensionsKt.hasText(LoginViewModel.this.emailField) && CommonExtensionsKt.hasText(LoginViewModel.this.loginPassword)) {
                    LoginViewModel.this.loginButton.enable();
                } else {
                    LoginViewModel.this.loginButton.disable();
                }
            }
        };
        // Validity is computed on the worker, so its results arrive off the main thread; that is
        // why the observer below uses postValue, which may be called from any thread, rather than
        // setValue.
        Observable<Boolean> validity = emailValidator2.observeEmailValidity(this.emailField).subscribeOn(wVar);
        Intrinsics.checkExpressionValueIsNotNull(validity, "emailValidator.validate(\u2026     .subscribeOn(worker)");
        final class EmailValidityObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
            public EmailValidityObserver() {
                super(1);
            }

            @Override
            public Unit invoke(Boolean bool) {
                Boolean bool2 = bool;
                Intrinsics.checkExpressionValueIsNotNull(bool2, "isValid");
                // A valid email clears the message by posting null; an invalid one shows the
                // onb_email_invalid string.
                if (bool2) {
                    LoginViewModel.this.emailError.postValue(null);
                } else {
                    LoginViewModel loginViewModel = LoginViewModel.this;
                    loginViewModel.emailError.postValue(loginViewModel.resources.getString(com.brinobex.businessapp.R.string.onb_email_invalid));
                }
                return Unit.INSTANCE;
            }
        }
        v1.c.l0.a.b(v1.c.n0.a.e(validity, new EmailValidityObserver(), null, null, 6), this.disposables);
        // observeForever has no lifecycle owner, so these registrations stay until onCleared
        // removes them; both fields share one observer, which re-checks both values whichever
        // field changed.
        this.emailField.observeForever(this.fieldObserver);
        this.loginPassword.observeForever(this.fieldObserver);
        // Posting Dismiss gives action observers an initial value before any reset request.
        this.authState.postValue(ResetPasswordAction.Dismiss.INSTANCE);
        String string = this.resources.getString(com.brinobex.businessapp.R.string.onb_sign_in);
        Intrinsics.checkExpressionValueIsNotNull(string, "res.getString(R.string.onb_sign_in)");
        // This button's reset() does the sign-in work: it validates the email and starts the login
        // request.
        this.loginButton = new ActionViewModel(string, false) {
            @Override
            public void reset() {
                String email = LoginViewModel.this.emailField.getValue();
                // The email is validated again here because the button's enabled state comes from
                // the field observer, which does not consult the validator; a typed but malformed
                // address reaches this check.
                if (email != null && LoginViewModel.this.emailValidator.isValidEmail(email)) {
                    String password = LoginViewModel.this.loginPassword.getValue();
                    // A missing password value is sent as an empty string rather than null.
                    if (password == null) {
                        password = "";
                    }
                    Intrinsics.checkExpressionValueIsNotNull(password, "loginPassword.value ?: \"\"");
                    LoginViewModel loginViewModel = LoginViewModel.this;
                    Email emailValue = new Email(email);
                    Intrinsics.checkParameterIsNotNull(password, "value");
                    // The same LoginActionHandler logs the "login" event here and is also handed
                    // to LoginResultHandler, together with this button.
                    LoginActionHandler loginAnalytics = new LoginActionHandler(loginViewModel);
                    loginAnalytics.log("login", null);
                    // The button enters LOADING before the request is subscribed; nothing in this
                    // class sets it back, and the button itself is passed to LoginResultHandler.
                    setState(StatefulViewModel.States.LOADING);
                    // The login request is subscribed on the worker scheduler, off the main
                    // thread.
                    io.reactivex.Single<IssueRepository.IssueResult> result = loginViewModel.login.fetchIssue(emailValue, password).subscribeOn(loginViewModel.worker);
                    Intrinsics.checkExpressionValueIsNotNull(result, "login.invoke2(email, pas\u2026     .subscribeOn(worker)");
                    v1.c.l0.a.b(v1.c.n0.a.f(result, new LoginResultHandler(loginViewModel, this, loginAnalytics), null, 2), loginViewModel.disposables);
                } else {
                    LoginViewModel loginViewModel = LoginViewModel.this;
                    // An invalid or missing email shows the same onb_email_invalid message the
                    // validity stream uses, and no request starts.
                    loginViewModel.emailError.setValue(loginViewModel.resources.getString(com.brinobex.businessapp.R.string.onb_email_invalid));
                }
            }
        };
    }

    @Override
    public LiveData<ResetPasswordAction> getActions() {
        return this.authState;
    }

    @Override
    public androidx.lifecycle.MutableLiveData<String> getEmail() {
        return this.loginPassword;
    }

    @Override
    public LiveData<ResetPasswordState> getResetState() {
        return this.navigation;
    }

    @Override
    public StatefulViewModel getValidator() {
        return this.loginButton;
    }

    @Override
    public androidx.lifecycle.MutableLiveData<String> getMessage() {
        return this.emailError;
    }

    @Override
    public androidx.lifecycle.MutableLiveData<String> getTitle() {
        return this.emailField;
    }

    @Override
    public void requestReset() {
        String text = this.emailField.getValue();
        Email email = null;
        // The request carries a null email when the field has no value or when the text check on
        // it holds, so a reset request can arrive with no email at all.
        if (!(text == null || x1.r.h.j(text))) {
            email = new Email(text);
        }
        // postValue lets requestReset be called from any thread; observers of getActions receive
        // the request.
        this.authState.postValue(new ResetPasswordAction.ResetPasswordRequest(email));
    }

    @Override
    public void onCleared() {
        // Removing the shared observer from both fields ends the observeForever registrations;
        // without it the live data would keep referencing this view model after it is cleared.
        this.emailField.removeObserver(this.fieldObserver);
        this.loginPassword.removeObserver(this.fieldObserver);
        // Clearing the composite stops the validity subscription and any login request still
        // running.
        this.disposables.clear();
    }
}
