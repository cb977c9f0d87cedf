/*
 * Exposes the backend's payment-method calls as RxJava streams and keeps observers of the account
 * list current. Each call passes through networkCall and mapResponse, and a private method then
 * maps it into a domain result. A PublishRelay owned by the instance carries refreshed lists:
 * refresh fetches the list and pushes it into the relay. observePaymentAccounts emits one fresh
 * fetch and then whatever the relay publishes. A successful addPaymentAccount runs refresh before
 * it emits its outcome, so open observers see the new account.
 */
package app.repository;

import app.network.convert.ApiResponse;
import app.backend.api.BackendApi;
import app.backend.mapping.AccountToPaymentBody;
import app.backend.mapping.PaymentMethodToDomain;
import app.charging.session.ConnectionOutcome;
import app.charging.session.CustomerId;
import app.charging.session.BicLookup;
import app.charging.session.Result2;
import app.charging.session.PaymentMethod;
import app.subscription.countries.PaymentAccountsRepository;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.data.backend.model.PaymentMethodBackendEntity;
import com.brinobex.data.backend.request.AddPaymentMethodBody;
import com.brinobex.data.backend.response.AddPaymentMethodResponse;
import com.brinobex.data.backend.response.LookupBicResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class PaymentAccountRepository implements PaymentAccountsRepository {
    public final BackendApi endpoint;
    /**
     * Holds no value and replays nothing; only observers subscribed at the moment refresh
     * publishes receive that list.
     */
    public final PublishRelay<Result2> paymentAccountStream;
    public final AccountToPaymentBody toAddPaymentMethodBody;
    public final PaymentMethodToDomain toPaymentAccountDetails;

    public PaymentAccountRepository(BackendApi endpoint, PaymentMethodToDomain toPaymentAccountDetails, AccountToPaymentBody toAddPaymentMethodBody) {
        this.endpoint = endpoint;
        this.toPaymentAccountDetails = toPaymentAccountDetails;
        this.toAddPaymentMethodBody = toAddPaymentMethodBody;
        PublishRelay<Result2> create = PublishRelay.create();
        this.paymentAccountStream = create;
    }

    @Override
    public Observable<Result2> observePaymentAccounts(CustomerId customerId, Optional<SchedulerProvider> schedulers) {
        // concatWith subscribes to the relay only after the first request completes, so a list
        // published by refresh while that request is still running is not delivered to this
        // observer.
        Observable<Result2> observable = request(customerId, schedulers).toObservable().concatWith(this.paymentAccountStream);
        return observable;
    }

    @Override
    public Single<ConnectionOutcome> addPaymentAccount(final CustomerId customerId, PaymentMethod paymentMethod, final Optional<SchedulerProvider> schedulers) {
        // The domain payment method is converted into the request body before the call is made.
        Single response = CommonExtensionsKt.mapResponse(CommonExtensionsKt.networkCall(this.endpoint.addPaymentMethod(customerId, (AddPaymentMethodBody) this.toAddPaymentMethodBody.invoke(paymentMethod)), schedulers));
        Function1<ApiResponse<? extends AddPaymentMethodResponse>, ConnectionOutcome> toResult = this::toAddPaymentAccountResult;
        Single result = response.map(new FunctionAdapter2(toResult)).flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                ConnectionOutcome addResult = (ConnectionOutcome) obj;
                Single single;
                // A successful add refreshes the account list before emitting the result.
                if (addResult instanceof ConnectionOutcome.Success) {
                    // If the refresh fails, the returned Single fails with that error instead of
                    // emitting the success outcome.
                    single = PaymentAccountRepository.this.refresh(customerId, schedulers).andThen(Single.just(addResult));
                } else {
                    single = Single.just(addResult);
                }
                return single;
            }
        });
        return result;
    }

    @Override
    public Single<BicLookup> getBic(String iban, Optional<SchedulerProvider> schedulers) {
        Single response = CommonExtensionsKt.mapResponse(CommonExtensionsKt.networkCall(this.endpoint.lookupBic(iban), schedulers));
        Function1<ApiResponse<? extends LookupBicResponse>, BicLookup> toResult = this::toLookupBicResult;
        Single result = response.map(new FunctionAdapter2(toResult));
        return result;
    }

    @Override
    public Completable refresh(CustomerId customerId, Optional<SchedulerProvider> schedulers) {
        Single<Result2> request = request(customerId, schedulers);
        RelayAcceptFunction acceptFunction = new RelayAcceptFunction(this.paymentAccountStream);
        // The list reaches the relay only when the request succeeds; an error skips the relay and
        // is passed on by the Completable.
        Single<Result2> published = request.doOnSuccess(new FunctionInvokingConsumer(acceptFunction));
        // The list is dropped here, so callers learn only completion or failure; the data reaches
        // observers through the relay.
        Completable completable = published.ignoreElement();
        return completable;
    }

    public final Single<Result2> request(CustomerId customerId, Optional<SchedulerProvider> schedulers) {
        Single response = CommonExtensionsKt.mapResponse(CommonExtensionsKt.networkCall(this.endpoint.getPaymentMethods(customerId), schedulers));
        Function1<ApiResponse<? extends List<? extends PaymentMethodBackendEntity>>, Result2> toResult = this::toPaymentAccountsResult;
        Single result = response.map(new FunctionAdapter2(toResult));
        return result;
    }

    /**
     * Success carries the payment id; a rejected request (client error) maps to Pending, shown as
     * invalid data, and any other error to Unset, shown as a failure.
     */
    private ConnectionOutcome toAddPaymentAccountResult(ApiResponse<? extends AddPaymentMethodResponse> response) {
        return response instanceof ApiResponse.SuccessResponse
                ? new ConnectionOutcome.Success(((AddPaymentMethodResponse) ((ApiResponse.SuccessResponse) response).body).getPaymentId())
                : response instanceof ApiResponse.ClientError ? ConnectionOutcome.Pending.INSTANCE : ConnectionOutcome.Unset.INSTANCE;
    }

    /**
     * Found carries the BIC; an IBAN the backend does not know maps to Invalid, and any other error
     * to NotRequested.
     */
    private BicLookup toLookupBicResult(ApiResponse<? extends LookupBicResponse> response) {
        // Any non-success response other than NotFound, client errors included, gives
        // NotRequested.
        return response instanceof ApiResponse.SuccessResponse
                ? new BicLookup.Found(((LookupBicResponse) ((ApiResponse.SuccessResponse) response).body).getBic())
                : response instanceof ApiResponse.ClientError.NotFound ? BicLookup.Invalid.INSTANCE : BicLookup.NotRequested.INSTANCE;
    }

    private Result2 toPaymentAccountsResult(ApiResponse<? extends List<? extends PaymentMethodBackendEntity>> response) {
        Result2 result;
        if (response instanceof ApiResponse.SuccessResponse) {
            Iterable body = (Iterable) ((ApiResponse.SuccessResponse) response).body;
            ArrayList<PaymentMethodBackendEntity> supported = new ArrayList<>();
            // Only national accounts and credit cards that carry bank coordinates are kept.
            for (Object item : body) {
                PaymentMethodBackendEntity entity = (PaymentMethodBackendEntity) item;
                // The comparison is case-sensitive, and a null coordinate type fails both checks.
                if (("nationalAccount".equals(entity.getCoordinateType()) || "creditCard".equals(entity.getCoordinateType()))
                        && entity.getBankCoordinates() != null) {
                    supported.add(entity);
                }
            }
            // collectionSizeOrDefault returns the size of supported, so the list is sized to the
            // exact number of kept entities.
            ArrayList accounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supported, 10));
            for (PaymentMethodBackendEntity entity : supported) {
                accounts.add(this.toPaymentAccountDetails.invoke(entity));
            }
            // A body whose entries are all filtered out gives Empty, the same as an empty body.
            // For example, a national account with coordinates, a credit card without them and one
            // of another type give Items holding one mapped account.
            result = accounts.isEmpty() ? Result2.Empty.INSTANCE : new Result2.Items(accounts);
        } else {
            // The error result carries only the response's toString text.
            result = new Result2.Error(response.toString());
        }
        return result;
    }
}
