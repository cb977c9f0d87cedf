/*
 * Implements UserRepository's account operations over two backend endpoints and local storage.
 * Each network method builds a request, adding requesterApp's requester where the call takes a
 * body. It wraps the endpoint's Single with CommonExtensionsKt.networkCall and the optional
 * schedulers, converts the response with mapResponse or mapRawResponse, and maps the resulting
 * ApiResponse subtype to a domain result. A successful login writes local state: it saves the
 * token and inserts a current-user row. observeLoggedIn later reads that token presence and the
 * user table together. Logout is handed entirely to the injected SyncAction.
 */
package app.repository;

import app.account.EmailResult;
import app.account.NewUser;
import app.account.Toggle;
import app.backend.api.CustomerApi;
import app.backend.api.TokenApi;
import app.backend.mapping.TokenMapper;
import app.charging.dao.CurrentUserDao;
import app.charging.repository.TokenStore;
import app.error.GenericException;
import app.ext.common.CommonExtensionsKt;
import app.load.response.Logger;
import app.network.convert.ApiResponse;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.UserRepository;
import app.time.duration.Email;
import app.time.duration.FirstName;
import app.time.duration.LastName;
import app.time.duration.Password;
import com.brinobex.data.backend.model.TokenBackendEntity;
import com.brinobex.data.backend.request.EmailBody;
import com.brinobex.data.backend.request.RegisterBody;
import com.brinobex.data.backend.request.RequesterApp;
import com.brinobex.data.backend.request.SetPasswordBody;
import com.brinobex.data.backend.response.ErrorResponseCustomerAPI;
import com.brinobex.data.backend.response.SetPasswordResponse;
import com.brinobex.data.local.model.TokenLocalEntity;
import entity.model.IdHolder;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;

import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import x1.m.b.i;

public final class AccountRepositoryImpl implements UserRepository {
    /**
     * Token endpoint, used only by login.
     */
    public final TokenApi authEndpoint;
    /**
     * Customer endpoint behind fetchToggle, resetPassword, setPassword and createUser.
     */
    public final CustomerApi registerEndpoint;
    public final CurrentUserDao currentUserDao;
    public final TokenStore tokenLocalStore;
    /**
     * Converts the backend token into the local entity that login stores.
     */
    public final TokenMapper toLocalEntity;
    public final SyncAction deleteAction;
    public final Optional<SchedulerProvider> schedulers;
    public final Logger errorReporter;
    /**
     * Supplies the requester string placed in each request body.
     */
    public final RequesterApp requesterApp;

    public AccountRepositoryImpl(
            TokenApi authEndpoint,
            CustomerApi registerEndpoint,
            TokenStore tokenLocalStore,
            CurrentUserDao currentUserDao,
            TokenMapper toLocalEntity,
            Optional<SchedulerProvider> schedulers,
            Logger errorReporter,
            SyncAction deleteAction,
            RequesterApp requesterApp
    ) {
        i.d(authEndpoint, "authEndpoint");
        i.d(registerEndpoint, "registerEndpoint");
        i.d(tokenLocalStore, "tokenLocalStore");
        i.d(currentUserDao, "currentUserDao");
        i.d(toLocalEntity, "toLocalEntity");
        i.d(schedulers, "schedulers");
        i.d(errorReporter, "errorReporter");
        i.d(deleteAction, "deleteAction");
        i.d(requesterApp, "requesterApp");

        this.authEndpoint = authEndpoint;
        this.registerEndpoint = registerEndpoint;
        this.tokenLocalStore = tokenLocalStore;
        this.currentUserDao = currentUserDao;
        this.toLocalEntity = toLocalEntity;
        this.schedulers = schedulers;
        this.errorReporter = errorReporter;
        this.deleteAction = deleteAction;
        this.requesterApp = requesterApp;
    }

    /**
     * Sends a password-reset request for the email and reports only whether it succeeded.
     * ActivationResultMapper gives Toggle.On for a SuccessResponse and Toggle.Off for anything
     * else, so the different error cases are not told apart.
     */
    @Override
    public Single<Toggle> fetchToggle(Email email) {
        i.d(email, "email");

        Single registration = CommonExtensionsKt.mapRawResponse(
                CommonExtensionsKt.networkCall(
                        registerEndpoint.requestPasswordReset(
                                new EmailBody(email, requesterApp.getRequester())
                        ),
                        schedulers))
                .map(ActivationResultMapper.INSTANCE);
        i.c(registration, "registerEndpoint.registe…          }\n            }");

        return registration;
    }

    /**
     * Requests an access token with grant type "password". The Completable finishes only after a
     * SuccessResponse has been mapped and stored. A ClientError fails it with GenericException,
     * and any other response fails it with a bare Throwable, so callers can tell a rejected login
     * from other failures by the error's type.
     */
    @Override
    public Completable login(Email email,
                             String password) {
        i.d(email, "email");
        i.d(password, "password");

        Single<TokenBackendEntity> tokenResult =
                authEndpoint.requestAccessToken("password", email.value, password);
        i.c(tokenResult, "authEndpoint.requestToke…T, email.value, password)");

        Completable loginResult = CommonExtensionsKt.mapResponse(CommonExtensionsKt.networkCall(tokenResult, schedulers))
                .flatMapCompletable(new Function() {
                    @Override
                    public Object apply(Object o) {
                        ApiResponse it = (ApiResponse) o;
                        Completable result;
                        i.d(it, "it");
                        if (it instanceof ApiResponse.SuccessResponse) {
                            TokenMapper tokenMapper = AccountRepositoryImpl.this.toLocalEntity;
                            Object body = ((ApiResponse.SuccessResponse) it).body;
                            i.c(body, "it.body");
                            TokenLocalEntity localToken = tokenMapper.invoke((TokenBackendEntity) body);

                            // The token is saved before the user row is inserted, and both happen
                            // synchronously inside the flatMap before completion. An exception
                            // from either call fails the returned Completable.
                            AccountRepositoryImpl.this.tokenLocalStore.saveToken(localToken);
                            AccountRepositoryImpl.this.currentUserDao.insert(new IdHolder());

                            // CompletableEmpty completes at once, so a successful login carries no
                            // value.
                            result = CompletableEmpty.INSTANCE;
                        } else if (it instanceof ApiResponse.ClientError) {
                            result = Completable.error(new GenericException());
                        } else {
                            result = Completable.error(new Throwable());
                        }
                        return result;
                    }
                });
        i.c(loginResult, "authEndpoint.requestToke…          }\n            }");

        return loginResult;
    }

    /**
     * Confirms a password reset with the activation code and the new password. On success, the
     * email in the SetPasswordResponse body becomes EmailSuccess. Network failures and
     * unrecognised responses give EmailNotFound. Example: a ClientError whose parsed code is
     * CUSTOMER_EXPIRED_PASSWORD_RESET_CODE yields EmailChecking.
     */
    @Override
    public Single<EmailResult> resetPassword(String password,
                                  String activationCode) {
        i.d(password, "password");
        i.d(activationCode, "activationCode");
        Single passwordResult = CommonExtensionsKt.mapResponse(
                CommonExtensionsKt.networkCall(registerEndpoint.confirmPasswordReset(
                        new SetPasswordBody(activationCode,
                                new Password(password),
                                requesterApp.getRequester())
                ), schedulers))
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        ApiResponse it = (ApiResponse) o;
                        i.d(it, "it");
                        EmailResult result;

                        if (it instanceof ApiResponse.SuccessResponse) {
                            Email email = new Email(((SetPasswordResponse) ((ApiResponse.SuccessResponse) it).body).getEmail());
                            result = new EmailResult.EmailSuccess(email);
                        } else if (it instanceof ApiResponse.ClientError) {

                            // Client and server errors go through the same parse of the error
                            // body into a customer error code.
                            result = mapErrorCode(AccountRepositoryImpl.this, parseErrorResponse(AccountRepositoryImpl.this, ((ApiResponse.ClientError) it).body).getCode());

                        }else if (it instanceof ApiResponse.Error.Server) {

                            // A server error carries its body in the error field rather than in
                            // body. A body that Gson cannot parse throws inside map, which fails
                            // the Single instead of producing an EmailResult.
                            result = mapErrorCode(AccountRepositoryImpl.this, parseErrorResponse(AccountRepositoryImpl.this, ((ApiResponse.Error.Server) it).error).getCode());

                        }else if (it instanceof ApiResponse.Error.Network) {

                            // A network failure gives the same EmailNotFound as an unknown error
                            // code, so callers cannot tell the two apart.
                            result = EmailResult.EmailNotFound.INSTANCE;

                        } else {
                            result = EmailResult.EmailNotFound.INSTANCE;
                        }

                        return result;
                    }
                });
        i.c(passwordResult, "registerEndpoint.resetPa…          }\n            }");;

        return passwordResult;
    }

    /**
     * Activates a customer with the activation code and a first password. The response is mapped
     * exactly as in resetPassword; only the endpoint, activateCustomer, differs. Example: a parsed
     * code of CUSTOMER_ALREADY_ACTIVATED gives EmailUnknown.
     */
    @Override
    public Single<EmailResult> setPassword(String password, String activationCode) {
        i.d(password, "password");
        i.d(activationCode, "activationCode");
        Single passwordResult = CommonExtensionsKt.mapResponse(
                CommonExtensionsKt.networkCall(registerEndpoint.activateCustomer(
                        new SetPasswordBody(activationCode,
                                new Password(password),
                                requesterApp.getRequester())
                ), schedulers))
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        ApiResponse it = (ApiResponse) o;
                        i.d(it, "it");
                        EmailResult result;

                        if (it instanceof ApiResponse.SuccessResponse) {
                            Email email = new Email(((SetPasswordResponse) ((ApiResponse.SuccessResponse) it).body).getEmail());
                            result = new EmailResult.EmailSuccess(email);
                        } else if (it instanceof ApiResponse.ClientError) {

                            result = mapErrorCode(AccountRepositoryImpl.this, parseErrorResponse(AccountRepositoryImpl.this, ((ApiResponse.ClientError) it).body).getCode());

                        }else if (it instanceof ApiResponse.Error.Server) {

                            result = mapErrorCode(AccountRepositoryImpl.this, parseErrorResponse(AccountRepositoryImpl.this, ((ApiResponse.Error.Server) it).error).getCode());

                        }else if (it instanceof ApiResponse.Error.Network) {

                            result = EmailResult.EmailNotFound.INSTANCE;

                        } else {
                            result = EmailResult.EmailNotFound.INSTANCE;
                        }

                        return result;
                    }
                });
        i.c(passwordResult, "registerEndpoint.setPass…          }\n            }");;

        return passwordResult;
    }
    
    /**
     * Registers a customer from the NewUser's email and names, adding the device locale and the
     * requester. RegisterResultMapper turns the response into Toggle.On only for a
     * SuccessResponse.
     */
    @Override
    public Single<Toggle> createUser(NewUser user) {
        i.d(user, "user");

        CustomerApi endpoint = registerEndpoint;
        Email email = user.email;
        FirstName firstName = user.firstName;
        LastName lastName = user.lastName;
        Locale locale = Locale.getDefault();
        i.c(locale, "Locale.getDefault()");
        // Builds language_country from the default locale, read at call time. For example, English
        // in the United States gives "en_US", while a locale with no country gives "en_" with a
        // trailing underscore.
        String localeString = locale.getLanguage() + "_" + locale.getCountry();
        String requester = requesterApp.getRequester();

        Single registration = CommonExtensionsKt.mapRawResponse(CommonExtensionsKt.networkCall(
                endpoint.registerCustomer(
                        new RegisterBody(email, firstName, lastName, localeString, requester)
                ), schedulers))
                .map(RegisterResultMapper.INSTANCE);

        i.c(registration, "registerEndpoint.registe…          }\n            }");
        return registration;
    }

    /**
     * Emits the token-presence flag each time the token store reports it. Before each emission, it
     * runs a one-shot read of the current-user table through ConsistencyChecker together with that
     * flag.
     */
    @Override
    public Observable<Boolean> observeLoggedIn() {
        Observable observable = tokenLocalStore.observeTokenPresence()
                .switchMapSingle(new Function() {
                    @Override
                    public Object apply(Object o) {
                        Boolean it = (Boolean) o;
                        i.d(it, "isLoggedIn");

                        boolean bool = it;
                        Flowable all = AccountRepositoryImpl.this.currentUserDao.getAll();
                        Objects.requireNonNull(all);
                        // firstOrError takes only the table's first emission. If the table stream
                        // completes without one, the resulting error is swallowed below.
                        Single checked = new ObservableFromPublisher<>(all).firstOrError()
                                .doOnSuccess(new ConsistencyChecker<>(AccountRepositoryImpl.this, bool));
                        // onErrorComplete turns a failed read or a failed check into completion.
                        // The flag is still emitted, so the login state does not error because of
                        // the user table.
                        Completable completable = checked.ignoreElement().onErrorComplete();
                        i.c(completable, "currentUserDao.getAll().…       .onErrorComplete()");

                        return completable.andThen(Single.just(it));
                    }
                });
        i.c(observable, "tokenLocalStore.hasToken…sLoggedIn))\n            }");
        return observable;
    }

    /**
     * Logout is entirely the injected SyncAction's invoke(); this method clears no token or user
     * row itself.
     */
    @Override
    public Completable logout() {
        return deleteAction.invoke();
    }

    /**
     * Deserialises an error body into ErrorResponseCustomerAPI, using a new default Gson instance
     * on each call. A body that is not valid JSON for that class makes Gson throw, which fails the
     * calling Single.
     */
    public static final ErrorResponseCustomerAPI parseErrorResponse(AccountRepositoryImpl repository, String errorBody) {
        Objects.requireNonNull(repository);
        // default Gson configuration
        Object result =  new com.google.gson.Gson()
                .fromJson(errorBody, ErrorResponseCustomerAPI.class);

        i.c(result, "Gson().fromJson<ErrorRes…API::class.java\n        )");
        return (ErrorResponseCustomerAPI) result;
    }

    /**
     * Translates backend customer error codes into EmailResult values for both password flows. A
     * code that takes none of the four branches gives EmailNotFound, the same value used for
     * network failures.
     */
    public static final EmailResult mapErrorCode(AccountRepositoryImpl repository, String customerErrorCode) {
        Objects.requireNonNull(repository);
        EmailResult emailResult;

        if (i.a(customerErrorCode, "CUSTOMER_INVALID_ACTIVATION_CODE")) {

            emailResult = EmailResult.EmailInvalid.INSTANCE;

        }else if (i.a(customerErrorCode, "CUSTOMER_ALREADY_ACTIVATED")) {

            emailResult = EmailResult.EmailUnknown.INSTANCE;

        }else if (i.a(customerErrorCode, "CUSTOMER_INVALID_PASSWORD_RESET_CODE")) {

            emailResult = EmailResult.EmailTaken.INSTANCE;

        }else if (i.a(customerErrorCode, "CUSTOMER_EXPIRED_PASSWORD_RESET_CODE")) {

            emailResult = EmailResult.EmailChecking.INSTANCE;

        } else {
            emailResult = EmailResult.EmailNotFound.INSTANCE;
        }

        return emailResult;
    }

}
