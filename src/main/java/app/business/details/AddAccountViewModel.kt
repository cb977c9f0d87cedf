/*
 * Runs a multi-step sign-up: the user enters an email and a first and last name, then a password,
 * then accepts the terms and privacy boxes before the account is created. The view writes input
 * into MutableLiveData fields. Forever-observers and an email-validity stream turn that input into
 * the enabled state of the step buttons, and each button's reset() runs its step. The email and
 * resend buttons go through submitRegistration; the create-account button needs the sessionToken
 * stored by didReceiveCode. Step changes go out on navigationEvents, and the overrides near the
 * end expose the same fields under the StateHolder names the screen binds to.
 */
package app.business.details

import android.app.Application
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.charging.events.EventTracker
import app.account.MarketingOptionUpdater
import app.account.NewUser
import app.account.PasswordActions
import app.account.RegistrationUseCase
import app.account.Toggle
import app.booking.support.EmailValidator
import app.booking.support.PasswordValidator
import app.business.details.StateHolder.ProgressIndicator
import app.business.details.StateHolder.ScreenState
import app.business.details.StateHolder.Signal
import app.business.details.StateHolder.UiAction
import app.business.details.StateHolder.UiAction.Cancel
import app.business.details.StateHolder.UiAction.Navigation
import app.charging.events.ProviderSource
import app.charging.events.UpdateState
import app.charging.items.ActionViewModel
import app.charging.items.StatefulViewModel
import app.charging.session.OptPolicy
import app.ext.common.isEvChargingApp
import app.ext.common.isNotNullOrBlank
import app.ext.common.logger as defaultLogger
import app.load.response.StrictFlags
import app.time.duration.Email
import app.time.duration.FirstName
import app.time.duration.LastName
import app.time.duration.Password
import com.brinobex.businessapp.R
import com.brinobex.dev.ILogger
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.roundToInt

/**
 * Fills the StateHolder interfaces by aliasing its own fields and buttons rather than holding
 * separate state; blocking work is subscribed on worker, and RxJava subscriptions go into
 * disposables, which onCleared disposes.
 */
class AddAccountViewModel(
    app: Application,
    val worker: Scheduler,
    val ui: Scheduler,
    val emailValidator: EmailValidator,
    val passwordValidator: PasswordValidator,
    val register: RegistrationUseCase,
    val setPassword: PasswordActions,
    val submitEmailMktOption: MarketingOptionUpdater,
    val appAnalytics: EventTracker,
    val remoteConfig: ProviderSource
) : AndroidViewModel(app),
    StateHolder.ProgressListener,
    StateHolder.ScreenViewModel,
    StateHolder.ScreenObserver,
    StateHolder.ScreenSource,
    StateHolder.ScreenView,
    StateHolder.FeatureFlags,
    StateHolder.ReportSource {

    /**
     * Only gates the verbose log in submitRegistration.
     */
    val isDebug = StrictFlags.enabled
    val logger: ILogger = defaultLogger
    val logTag = "AddAccountViewModel"
    val disposables = CompositeDisposable()
    val res: Resources = getApplication<Application>().resources
    /**
     * Stays null until didReceiveCode stores the code; createAccountButton dereferences it with
     * !!, so that call must come before the create-account step.
     */
    var sessionToken: String? = null

    /**
     * Set with value from button actions and lifecycle callbacks, and with postValue only in
     * emitSuccess.
     */
    val navigationEvents = MutableLiveData<ScreenState>()

    /**
     * Updated only while isEvChargingApp returns true; otherwise remote-config updates are
     * received and dropped.
     */
    val forceUpdateState = MutableLiveData<UpdateState>()

    /**
     * The view writes here through both title2 and email, and init passes the same LiveData to the
     * email validity stream.
     */
    val newEmail = MutableLiveData<String>()
    val emailError = MutableLiveData<String>()
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()

    /**
     * Posted only from bindView's outcome callback: Toggle.On posts Unit here, and Toggle.Off
     * posts Signal.Ping to registerError.
     */
    val registrationSucceeded = MutableLiveData<Unit>()
    val registerError = MutableLiveData<Signal>()

    val newPassword = MutableLiveData<String>()
    val termsAccepted = MutableLiveData<Boolean>()
    val privacyAccepted = MutableLiveData<Boolean>()

    val marketingOptIn = MutableLiveData<Boolean>()

    /**
     * All five start false, so arePasswordRulesMet stays false and the password button stays
     * disabled until a password value arrives.
     */
    val passwordLengthValid = MutableLiveData(false)
    val passwordCaseValid = MutableLiveData(false)
    val passwordDigitValid = MutableLiveData(false)
    val passwordSymbolValid = MutableLiveData(false)
    val passwordCommonValid = MutableLiveData(false)

    /**
     * Built with onb_resend as its constructor text, but its getTitle override supplies
     * onb_resend_email.
     */
    private val resendEmailButton by lazy { ResendEmailButton(res.getString(R.string.onb_resend)) }
    private val emailNextButton by lazy {
        object : ActionViewModel(res.getString(R.string.next), false) {
            override fun reset() {
                // Rechecks the email synchronously rather than relying on the enabled state set by
                // the asynchronous validity stream.
                if (isEmailValid()) {
                    // ResetStateAction runs before the request is sent, and StateChangeHandler
                    // receives the outcome with ScreenState.Idle; the resend button makes the same
                    // call with Retrying instead.
                    submitRegistration(ResetStateAction(this), StateChangeHandler(this@AddAccountViewModel, this, ScreenState.Idle))
                }
            }
        }
    }

    private val nameNextButton by lazy {
        object : ActionViewModel(res.getString(R.string.next), false) {
            override fun reset() {
                // Logs name_surname_done before changing the step, so the event is tracked even if
                // the screen reacts at once.
                logAccountEvent("name_surname_done")
                navigationEvents.value = ScreenState.Empty
            }
        }
    }

    private val openMailAppButton by lazy {
        // The only button created enabled; nothing in this class disables it.
        object : ActionViewModel(res.getString(R.string.onb_verif_email_open_mail_app), true) {
            override fun reset() {
                navigationEvents.value = ScreenState.Offline
            }
        }
    }

    private val passwordNextButton by lazy { PasswordStepButton(res.getString(R.string.next)) }

    private val createAccountButton by lazy {
        object : ActionViewModel(res.getString(R.string.onb_create_account), false) {
            override fun reset() {
                if (isCreateAccountEnabled()) {
                    // isCreateAccountEnabled checks only the two consents, so both this token and
                    // newPassword must already be set before reset runs.
                    val token = sessionToken!!
                    val password = Password(newPassword.value!!)
                    // LOADING is set on the calling thread before the request starts.
                    setState(StatefulViewModel.States.LOADING)
                    // Read once at click time; a null value counts as opt-out.
                    val marketingPolicy = if (marketingOptIn.value == true) OptPolicy.OptiIn() else OptPolicy.OptiOut()
                    // updatePassword runs on worker, its result passes through ResultRepeatMapper
                    // with the marketing policy and then AccountResultMapper with this button,
                    // AccountCreationConsumer sees the success, and StepEventHandler or
                    // ErrorLogger handles the outcome.
                    setPassword.updatePassword(password, token)
                        .subscribeOn(worker)
                        .flatMap(ResultRepeatMapper<Any, Any>(this@AddAccountViewModel, marketingPolicy))
                        .flatMap(AccountResultMapper<Any, Any>(this))
                        .doOnSuccess(AccountCreationConsumer<Any>(this@AddAccountViewModel))
                        .subscribeBy(onSuccess = StepEventHandler(this@AddAccountViewModel), onError = ErrorLogger.INSTANCE)
                        .addTo(disposables)
                }
            }
        }
    }

    /**
     * Shared by both name fields; it ignores its argument and rereads both values, so editing
     * either one re-evaluates the pair. For example, "Ada" and "Lovelace" enable the button, while
     * "a@b" as the first name disables it.
     */
    private val nameFieldsObserver = Observer<String?> {
        // The && short-circuits, so hasNoAtSign's !! is reached only after both isNotNullOrBlank
        // checks pass.
        if (firstName.isNotNullOrBlank() && lastName.isNotNullOrBlank() &&
            hasNoAtSign(this, firstName) && hasNoAtSign(this, lastName)
        ) {
            nameNextButton.enable()
        } else {
            nameNextButton.disable()
        }
    }

    /**
     * A null password sets all five flags false.
     */
    private val passwordObserver = Observer<String?> {
        // The flag names and the validator checks do not line up one-to-one: "length" holds the
        // uppercase check, "case" holds the special-character check and "symbol" holds the
        // lowercase check. The UI binds these through `isLoading`, `isSelected` and `isRefreshing`, so
        // renaming or reordering them changes which rule each row shows.
        passwordLengthValid.value = it != null && passwordValidator.hasUppercase(it)
        passwordCaseValid.value = it != null && passwordValidator.hasSpecialCharacter(it)
        passwordDigitValid.value = it != null && passwordValidator.hasDigit(it)
        passwordSymbolValid.value = it != null && passwordValidator.hasLowercase(it)
        // Uses the validator's overall isValid check, so the Next button also waits on whatever
        // that method checks beyond the four single rules.
        passwordCommonValid.value = it != null && passwordValidator.isValid(it)

        if (arePasswordRulesMet()) {
            passwordNextButton.enable()
        } else {
            passwordNextButton.disable()
        }
    }

    /**
     * Also registered on marketingOptIn, which only triggers a re-check. For example, terms true
     * and privacy still null leave the button disabled.
     */
    private val createAccountObserver = Observer<Boolean?> {
        if (isCreateAccountEnabled()) {
            createAccountButton.enable()
        } else {
            createAccountButton.disable()
        }
    }

    init {
        // Observed on ui and still written with postValue.
        remoteConfig.observeUpdate()
            .subscribeOn(worker)
            .observeOn(ui)
            .subscribeBy(onNext = {
                if (getApplication<Application>().isEvChargingApp()) {
                    forceUpdateState.postValue(it)
                }
            })

        // The first step is set before any observers are attached.
        navigationEvents.value = ScreenState.Loading

        // Has no observeOn, so the callback runs on worker; emailError uses postValue, and the
        // email and resend buttons are always enabled or disabled together.
        emailValidator.observeEmailValidity(newEmail)
            .subscribeOn(worker)
            .subscribeBy(onNext = { isValid ->
                if (isValid) {
                    emailError.postValue(null)
                    emailNextButton.enable()
                    resendEmailButton.enable()
                } else {
                    emailError.postValue(res.getString(R.string.onb_email_invalid))
                    emailNextButton.disable()
                    resendEmailButton.disable()
                }
            })
            .addTo(disposables)

        // observeForever has no lifecycle owner, so these six registrations stay active until the
        // matching removeObserver calls in onCleared.
        firstName.observeForever(nameFieldsObserver)
        lastName.observeForever(nameFieldsObserver)
        newPassword.observeForever(passwordObserver)
        termsAccepted.observeForever(createAccountObserver)
        privacyAccepted.observeForever(createAccountObserver)
        marketingOptIn.observeForever(createAccountObserver)

        // Tracked once each time a ViewModel is created.
        appAnalytics.trackClick("account_creation", "start_register")

    }

    val viewState = MutableLiveData<StateHolder.Command>()

    /**
     * Requires newEmail to be non-null because of the !!. When both names are present, onSuccess
     * runs synchronously before the request starts, and function later receives the Toggle through
     * EmailSentHandler. When either name is missing, no request is sent and neither callback runs.
     */
    private fun submitRegistration(onSuccess: () -> Unit, function: (Toggle) -> Unit) {

        val email = Email(newEmail.value!!)
        val name = firstName.value
        val surname = lastName.value

        // For example, "Ada" with a surname of "  " counts as blank, so only the debug log path
        // can run.
        if (!(name.isNullOrBlank() || surname.isNullOrBlank())) {
            val registeredNames = FirstName(name)
            val registeredSurname = LastName(surname)
            appAnalytics.trackClick("account_creation", "register_request_done")

            onSuccess()

            val user = NewUser(email, registeredNames, registeredSurname)

            register.createUser(user)
                .subscribeOn(worker)
                .subscribeBy(onSuccess = EmailSentHandler(this, function), onError = ErrorLogger.INSTANCE)
                .addTo(disposables)
        } else if (isDebug) {
            logger.verbose(logTag, " email not send firstName:$firstName lastName:$lastName")
        }
    }

    override val command = viewState

    override fun bindView(view: View) {
        // ViewDisabler turns off the view before the request is sent.
        submitRegistration(ViewDisabler(view)) {
            // Toggle values other than On and Off post nothing.
            if (it is Toggle.On) {
                registrationSucceeded.postValue(Unit)
            } else if (it is Toggle.Off) {
                registerError.postValue(Signal.Ping)
            }
        }
    }

    /**
     * A null checkbox value counts as not accepted.
     */
    fun isCreateAccountEnabled() =
        (termsAccepted.value == true) && (privacyAccepted.value == true)

    fun arePasswordRulesMet(): Boolean =
        passwordLengthValid.value == true &&
            passwordCaseValid.value == true &&
            passwordDigitValid.value == true &&
            passwordSymbolValid.value == true &&
            passwordCommonValid.value == true

    /**
     * Returns false while no email has been entered.
     */
    fun isEmailValid(): Boolean =
        newEmail.value?.let {
            emailValidator.isValidEmail(it)
        } ?: false

    /**
     * Detaches all six forever-observers and then disposes every subscription added to
     * disposables.
     */
    override fun onCleared() {
        firstName.removeObserver(nameFieldsObserver)
        lastName.removeObserver(nameFieldsObserver)
        newPassword.removeObserver(passwordObserver)
        privacyAccepted.removeObserver(createAccountObserver)
        termsAccepted.removeObserver(createAccountObserver)
        marketingOptIn.removeObserver(createAccountObserver)
        disposables.dispose()
    }

    override fun setProgress(percent: Int) {
        // percent is used as a carousel page index: 0 through 4 each track one label, and any
        // other value tracks nothing.
        when (percent) {
            0 -> appAnalytics.trackEvent("account_creation", "swiped_to_carousel", "start")
            1 -> appAnalytics.trackEvent("account_creation", "swiped_to_carousel", "startstop")
            2 -> appAnalytics.trackEvent("account_creation", "swiped_to_carousel", "history")
            3 -> appAnalytics.trackEvent("account_creation", "swiped_to_carousel", "estimates")
            4 -> appAnalytics.trackEvent("account_creation", "swiped_to_carousel", "notifications")
        }
    }

    /**
     * These aliases are the same instances as the backing fields, so a write through hint or
     * footer reaches nameFieldsObserver.
     */
    override val hint: MutableLiveData<String> = firstName
    override val footer: MutableLiveData<String> = lastName
    override val message: StatefulViewModel = createAccountButton
    override val message2: StatefulViewModel = passwordNextButton
    override val message3: StatefulViewModel = openMailAppButton
    override val message4: StatefulViewModel = nameNextButton
    override val message5: StatefulViewModel = resendEmailButton
    override val message6: StatefulViewModel = emailNextButton
    override val isRefreshing = passwordSymbolValid
    override val isEnabled = passwordCommonValid
    override val isSelected = passwordCaseValid
    override val isLoading = passwordLengthValid
    override val isVisible = passwordDigitValid
    override val isOpen = termsAccepted
    override val isFocused = privacyAccepted
    override val isBusy = marketingOptIn
    override val title: MutableLiveData<String> = newPassword
    override val title2: MutableLiveData<String> = newEmail
    /**
     * title2 and email are one LiveData, so both names see the same edits.
     */
    override val email: MutableLiveData<String> = newEmail
    override val subtitle: MutableLiveData<String> = emailError
    override val label: String
        get() = newEmail.value ?: ""
    override val completionState = registrationSucceeded
    override val errorTracker = registerError

    // Each onboarding step fills another sixth of the progress bar.
    override fun getProgressIndicator(): ProgressIndicator {
        // 1 × 16.67 rounds to 17.
        return ProgressIndicator((1 * 16.666666666666668).roundToInt())
    }

    override fun getProgressIndicator2(): ProgressIndicator {
        // 4 × 16.67 = 66.67, which rounds to 67.
        return ProgressIndicator((4 * 16.666666666666668).roundToInt())
    }

    override fun getProgressIndicator3(): ProgressIndicator {
        // 3 × 16.67 gives 50.
        return ProgressIndicator((3 * 16.666666666666668).roundToInt())
    }

    override fun getProgressIndicator4(): ProgressIndicator {
        // 2 × 16.67 = 33.33, which rounds to 33, the same as getProgressIndicator5.
        return ProgressIndicator((2 * 16.666666666666668).roundToInt())
    }

    override fun getProgressIndicator5(): ProgressIndicator {
        return ProgressIndicator((2 * 16.666666666666668).roundToInt())
    }

    override fun getProgressIndicator6(): ProgressIndicator {
        // Returns the shared StateHolder.IDLE_PROGRESS constant instead of a computed step.
        return StateHolder.IDLE_PROGRESS
    }

    override fun getFifthStepProgress(): ProgressIndicator {
        // 5 × 16.67 = 83.33, which rounds to 83.
        return ProgressIndicator((5 * 16.666666666666668).roundToInt())
    }

    inner class PasswordStepButton(buttonText: String) :
        ActionViewModel(buttonText, false) {

        /**
         * postValue delivers the text later on the main thread, so a reader right after first
         * access can still see null.
         */
        private val label by lazy { MutableLiveData<String>().apply { postValue(res.getString(R.string.onb_save_password)) } }
        override fun getTitle(): LiveData<String> =
            label

        override fun reset() {
            // Rechecks the rules at click time, so a stale enabled state cannot move the flow
            // forward.
            if (arePasswordRulesMet()) {
                navigationEvents.value = ScreenState.Expired
            }
        }
    }

    inner class ResendEmailButton(buttonText: String) : ActionViewModel(buttonText, false) {

        private val label by lazy { MutableLiveData<String>().apply { postValue(res.getString(R.string.onb_resend_email)) } }
        override fun getTitle(): LiveData<String> =
            label

        override fun reset() {
            if (isEmailValid()) {
                // Same path as emailNextButton, except that the outcome is reported with
                // ScreenState.Retrying.
                submitRegistration(ResetStateAction(this), StateChangeHandler(this@AddAccountViewModel, this, ScreenState.Retrying))
            }
        }
    }

    override val pending: UiAction = Navigation.NavigateBack
    override val screenAction = Navigation.NavigateBack
    override val action: UiAction = Cancel
    override val action2: UiAction = Cancel
    override val action3: UiAction = Navigation.NavigateBack
    override val action4: UiAction = Navigation.NavigateBack

    override fun emitSuccess() {
        // Uses postValue, so it can be called from any thread, including the worker chain.
        navigationEvents.postValue(ScreenState.Success)
    }


    /**
     * An activation code from a link stands for the session token of the password step, which is
     * shown next.
     */
    fun didReceiveCode(code: String) {
        // The token is stored before the step changes, so the password step can read it.
        sessionToken = code
        navigationEvents.value = ScreenState.Paused
    }

    override fun onStart() {
        // A start callback sets ScreenState.Failure, and the matching stop callback sets Hidden.
        navigationEvents.value = ScreenState.Failure
    }

    override fun onStop() {
        navigationEvents.value = ScreenState.Hidden
    }

    fun logAccountEvent(eventLabel: String) {
        // Every event here uses the same account_creation category as the other clicks in this
        // class.
        appAnalytics.trackClick("account_creation", eventLabel)
    }

    private fun hasNoAtSign(viewModel: AddAccountViewModel, data: LiveData<String>) =
        !data.value!!.contains('@')

    /**
     * Requires a ViewGroup with at least one child; otherwise the cast or the getChildAt(0) access
     * fails.
     */
    class ViewDisabler(val view: View) : () -> Unit {
        override fun invoke() {
            view.isEnabled = false
            (view as ViewGroup).getChildAt(0).isEnabled = false
        }
    }

}
