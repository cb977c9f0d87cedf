/*
 * Backs a two-step password-reset screen. The first step checks an email address and the second
 * checks a new password. Each value written to the email live field is run through the email
 * validator on the worker scheduler, and EmailValidationHandler uses the result to set or clear
 * emailError and to enable or disable sendEmailButton, whose action registers the email for a
 * reset. Each change to newPassword runs passwordObserver, which refreshes the five password-rule
 * flags and enables or disables savePasswordButton, whose action sends the password together with
 * resetToken. onCleared detaches the observer and clears disposables, and the interface getters
 * hand these live fields to the view.
 */
package app.business.details;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;

import app.charging.events.EventTracker;
import app.booking.support.EmailValidator;
import app.booking.support.PasswordValidator;
import app.charging.items.ActionViewModel;
import app.charging.items.StatefulViewModel;
import app.account.PasswordActions;
import app.account.RegistrationUseCase;
import app.time.duration.Email;
import app.time.duration.Password;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountSetupViewModel extends AndroidViewModel implements ViewStateContract, ViewModelMarker, LocationViewModelContract {
    public final EventTracker analytics;
    public final MutableLiveData<Confirmation> events;
    public final MutableLiveData<LoadState> navigation;
    /**
     * The five rule flags are set to FALSE in the constructor, so isFormValid stays false and
     * saving is refused until a password has been observed.
     */
    public final MutableLiveData<Boolean> passwordSpecialCharValid;
    public final MutableLiveData<Boolean> passwordLengthValid;
    public final MutableLiveData<Boolean> passwordUppercaseValid;
    public final MutableLiveData<Boolean> passwordLowercaseValid;
    public final MutableLiveData<Boolean> passwordDigitValid;
    public final Observer<String> passwordObserver;
    public final PasswordValidator passwordValidator;
    public final Scheduler worker;
    public final MutableLiveData<String> email;
    public final MutableLiveData<String> emailError;
    public final ActionViewModel sendEmailButton;
    public final EmailValidator emailValidator;
    public final PasswordActions setPasswordUseCase;
    public final MutableLiveData<String> newPassword;
    public final ActionViewModel savePasswordButton;
    public final RegistrationUseCase registerUseCase;
    public final CompositeDisposable disposables;
    public final MutableLiveData<Placeholder> uiState;
    /**
     * Must be assigned before the save action runs with a valid form, because that action calls
     * checkNotNull on it and a null value throws a NullPointerException.
     */
    public String resetToken;
    public final Resources resources;

    /**
     * Receives each email validity result. emailError is written with postValue because the result
     * can arrive on the worker thread rather than the main thread.
     */
    final class EmailValidationHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

            EmailValidationHandler() {
                super(1);
            }

            @Override
            public Unit invoke(Boolean obj) {
                Boolean isValid = (Boolean) obj;
                // A null result throws here; it is not treated as invalid.
                Intrinsics.checkNotNullExpressionValue(isValid, "isValid");
                if (isValid) {
                    emailError.postValue(null);
                    sendEmailButton.enable();
                } else {
                    emailError.postValue(resources.getString(R.string.onb_email_invalid));
                    sendEmailButton.disable();
                }
                return Unit.INSTANCE;
            }
    }

    // True when every password rule currently passes
    public static final boolean isFormValid(AccountSetupViewModel viewModel) {
        // areEqual against TRUE makes a null flag count as failing, so the flags TRUE, TRUE, TRUE,
        // TRUE, null give false.
        Boolean bool = viewModel.passwordSpecialCharValid.getValue();
        Boolean bool2 = Boolean.TRUE;
        return Intrinsics.areEqual(bool, bool2) && Intrinsics.areEqual((Boolean) viewModel.passwordLengthValid.getValue(), bool2) && Intrinsics.areEqual((Boolean) viewModel.passwordUppercaseValid.getValue(), bool2)
                && Intrinsics.areEqual((Boolean) viewModel.passwordLowercaseValid.getValue(), bool2) && Intrinsics.areEqual((Boolean) viewModel.passwordDigitValid.getValue(), bool2);
    }

    /**
     * Each interface getter returns exactly the field in its body, whatever the getter name
     * suggests. For example, getErrorMessage returns the email input and getLoading returns the
     * uppercase flag, so wire the view by the field each getter returns.
     */
    @Override
    public LiveData getPlaces() {
        return this.navigation;
    }

    @Override
    public MutableLiveData<String> getErrorMessage() {
        return this.email;
    }

    @Override
    public MutableLiveData<String> getWarningMessage() {
        return this.emailError;
    }

    @Override
    public LiveData getEmpty() {
        return this.passwordDigitValid;
    }

    @Override
    public LiveData getOffline() {
        return this.passwordSpecialCharValid;
    }

    @Override
    public LiveData getLoading() {
        return this.passwordUppercaseValid;
    }

    @Override
    public StatefulViewModel getNavigation() {
        return this.sendEmailButton;
    }

    @Override
    public LiveData getError() {
        return this.passwordLengthValid;
    }

    @Override
    public LiveData getSuccess() {
        return this.passwordLowercaseValid;
    }

    @Override
    public MutableLiveData<String> getSearchText() {
        return this.newPassword;
    }

    @Override
    public StatefulViewModel getState() {
        return this.savePasswordButton;
    }

    @Override
    public LiveData getLiveState() {
        return this.events;
    }

    /**
     * Every argument is null-checked first. The live fields are then created before the email
     * subscription, the password observer and the two buttons that read them.
     */
    public AccountSetupViewModel(Application app, Scheduler worker, Scheduler ui, EmailValidator emailValidator, PasswordValidator passwordValidator, RegistrationUseCase register, PasswordActions setPassword, EventTracker appAnalytics) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(ui, "ui");
        Intrinsics.checkNotNullParameter(emailValidator, "emailValidator");
        Intrinsics.checkNotNullParameter(passwordValidator, "passwordValidator");
        Intrinsics.checkNotNullParameter(register, "register");
        Intrinsics.checkNotNullParameter(setPassword, "setPassword");
        Intrinsics.checkNotNullParameter(appAnalytics, "appAnalytics");
        this.worker = worker;
        this.emailValidator = emailValidator;
        this.passwordValidator = passwordValidator;
        this.registerUseCase = register;
        this.setPasswordUseCase = setPassword;
        this.analytics = appAnalytics;
        this.disposables = new CompositeDisposable();
        this.uiState = new MutableLiveData<>();
        // The application's Resources are cached once and reused for the error text and the button
        // labels.
        Application thisApp = getApplication();
        Intrinsics.checkNotNullExpressionValue(thisApp, "getApplication<Application>()");
        Resources appResources = thisApp.getResources();
        Intrinsics.checkNotNullExpressionValue(appResources, "getApplication<Application>().resources");
        this.resources = appResources;
        this.email = new MutableLiveData<>();
        this.emailError = new MutableLiveData<>();
        this.navigation = new MutableLiveData<>();
        this.newPassword = new MutableLiveData<>();
        // setValue on LiveData must run on the main thread, so this view model has to be
        // constructed there.
        MutableLiveData<Boolean> specialCharLive = new MutableLiveData<>();
        specialCharLive.setValue(Boolean.FALSE);
        this.passwordSpecialCharValid = specialCharLive;
        MutableLiveData<Boolean> lengthLive = new MutableLiveData<>();
        lengthLive.setValue(Boolean.FALSE);
        this.passwordLengthValid = lengthLive;
        MutableLiveData<Boolean> upperLive = new MutableLiveData<>();
        upperLive.setValue(Boolean.FALSE);
        this.passwordUppercaseValid = upperLive;
        MutableLiveData<Boolean> lowerLive = new MutableLiveData<>();
        lowerLive.setValue(Boolean.FALSE);
        this.passwordLowercaseValid = lowerLive;
        MutableLiveData<Boolean> digitLive = new MutableLiveData<>();
        digitLive.setValue(Boolean.FALSE);
        this.passwordDigitValid = digitLive;
        this.events = new MutableLiveData<>();
        // Runs on every newPassword change. A null string sets all five flags to false, and so
        // disables save. The flags are written before isFormValid reads them, so the button always
        // reflects the string just received.
        this.passwordObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                AccountSetupViewModel viewModel = AccountSetupViewModel.this;
                viewModel.passwordSpecialCharValid.setValue(s != null ? viewModel.passwordValidator.hasSpecialCharacter(s) : false);
                viewModel.passwordLengthValid.setValue(s != null ? viewModel.passwordValidator.isValid(s) : false);
                viewModel.passwordUppercaseValid.setValue(s != null ? viewModel.passwordValidator.hasUppercase(s) : false);
                viewModel.passwordLowercaseValid.setValue(s != null ? viewModel.passwordValidator.hasLowercase(s) : false);
                viewModel.passwordDigitValid.setValue(s != null ? viewModel.passwordValidator.hasDigit(s) : false);
                if (AccountSetupViewModel.isFormValid(AccountSetupViewModel.this)) {
                    AccountSetupViewModel.this.savePasswordButton.enable();
                } else {
                    AccountSetupViewModel.this.savePasswordButton.disable();
                }
            }
        };
        // The email live data is handed to observeEmailValidity, and the returned stream is
        // subscribed on worker. Its results go to EmailValidationHandler.
        Observable<Boolean> observeEmailValidity = emailValidator.observeEmailValidity(this.email).subscribeOn(worker);
        Intrinsics.checkNotNullExpressionValue(observeEmailValidity, "emailValidator.validate(…     .subscribeOn(worker)");
        v1.c.l0.a.b(v1.c.n0.a.e(observeEmailValidity, new EmailValidationHandler(), null, null, 6), this.disposables);
        // newPassword holds no value yet, so registering here does not call the observer before
        // savePasswordButton is assigned below. observeForever has no lifecycle owner, which is
        // why onCleared removes the observer explicitly.
        this.newPassword.observeForever(this.passwordObserver);
        String res = this.resources.getString(R.string.onb_send_email);
        Intrinsics.checkNotNullExpressionValue(res, "res.getString(R.string.onb_send_email)");
        // The label comes from onb_send_email. The overridden reset does nothing unless the
        // current email is non-null and passes isValidEmail.
        this.sendEmailButton = new ActionViewModel(res, false) {
            @Override
            public void reset() {
                AccountSetupViewModel viewModel = AccountSetupViewModel.this;
                String currentEmail = viewModel.email.getValue();
                if (currentEmail != null && viewModel.emailValidator.isValidEmail(currentEmail)) {
                    Object mData = viewModel.email.getValue();
                    Intrinsics.checkNotNull(mData);
                    Intrinsics.checkNotNullExpressionValue(mData, "newEmail.value!!");
                    String newEmail_ = (String) mData;
                    Email newEmail = new Email(newEmail_);
                    // LOADING is set before the request starts. SendEmailStateUpdater receives
                    // this button in flatMap, and PasswordResetEmailTracker receives the view
                    // model when the request succeeds.
                    this.setState(StatefulViewModel.States.LOADING);
                    Single x2 = viewModel.registerUseCase.registerEmailForPasswordReset(newEmail).subscribeOn(viewModel.worker).flatMap(new SendEmailStateUpdater<>(this)).doOnSuccess(new PasswordResetEmailTracker<>(viewModel));
                    Intrinsics.checkNotNullExpressionValue(x2, "register.registerEmailFo…          }\n            }");
                    v1.c.l0.a.b(v1.c.n0.a.f(x2, new SendEmailResultHandler(viewModel), null, 2), viewModel.disposables);
                }
            }

        };
        String string = this.resources.getString(R.string.onb_reset_password_save_password);
        Intrinsics.checkNotNullExpressionValue(string, "res.getString(R.string.o…t_password_save_password)");
        // The label comes from onb_reset_password_save_password. The overridden reset sends the
        // new password only when the form is valid.
        this.savePasswordButton = new ActionViewModel(string, false) {
            @Override
            public void reset() {
                // Uses the same five-flag check as passwordObserver, so a call made while any rule
                // fails is ignored.
                if (AccountSetupViewModel.isFormValid(AccountSetupViewModel.this)) {
                    AccountSetupViewModel viewModel = AccountSetupViewModel.this;
                    String token = viewModel.resetToken;
                    Intrinsics.checkNotNull(token);
                    Object value = viewModel.newPassword.getValue();
                    Intrinsics.checkNotNull(value);
                    Intrinsics.checkNotNullExpressionValue(value, "newPassword.value!!");
                    String newPassword_ = (String) value;
                    Password newPassword = new Password(newPassword_);
                    // The button enters LOADING before resetPassword runs on worker.
                    // AccountResultMapper receives this button, and PasswordResetSetTracker
                    // receives the view model on success.
                    this.setState(StatefulViewModel.States.LOADING);
                    Single x2 = viewModel.setPasswordUseCase.resetPassword(newPassword, token).subscribeOn(viewModel.worker).flatMap(new AccountResultMapper<>(this)).doOnSuccess(new PasswordResetSetTracker<>(viewModel));
                    Intrinsics.checkNotNullExpressionValue(x2, "setPassword.resetPasswor…          }\n            }");
                    v1.c.l0.a.b(v1.c.n0.a.f(x2, new SavePasswordResultHandler(viewModel), null, 2), viewModel.disposables);
                }
            }

        };
    }

    @Override
    public void onCleared() {
        this.newPassword.removeObserver(this.passwordObserver);
        this.disposables.clear();
    }
}
