/*
 * Turns a marketing token result into a Single holding the consent registration outcome. An Empty
 * token gives a Failed result with no network call. A Token leads to a consent body built from the
 * opt policy value, the current date, a millisecond timestamp and the stored customer id. That
 * body is sent through the repository's endpoint with error handling and schedulers applied. The
 * stored customer details are read inside apply, so they must be present by the time a token
 * arrives.
 */
package app.repository;

import com.brinobex.data.backend.request.Contact;
import com.brinobex.data.backend.request.RegisterMktConsentBody;
import com.brinobex.data.repository.MarketingOptRepositoryImpl;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import app.charging.session.CustomerDetails;
import app.charging.session.CustomerId;
import app.charging.session.MarketingOptResult;
import app.charging.session.OptPolicy;
import app.optional.Required;
import app.ext.common.CommonExtensionsKt;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.format.DateTimeFormat;

public final class ConsentRegistrar<T, R> implements Function {
    public final MarketingOptRepositoryImpl repository;
    public final OptPolicy optPolicy;
    /**
     * Must hold a Required.Present wrapping CustomerDetails whenever a real token arrives, or the
     * cast in apply throws ClassCastException.
     */
    public final Required tokenStore;

    @Override
    public Object apply(Object obj) {
        MarketingOptRepositoryImpl.TokenResult tokenResult = (MarketingOptRepositoryImpl.TokenResult) obj;
        Intrinsics.checkParameterIsNotNull(tokenResult, "mktToken");
        Single just;
        // Empty is matched by equality with its singleton, so it is handled before the type check
        // below.
        if (Intrinsics.areEqual(tokenResult, MarketingOptRepositoryImpl.TokenResult.Empty.INSTANCE)) {
            MarketingOptResult.Failed failed = MarketingOptResult.Failed.INSTANCE;
            just = new SingleJust<>(failed);
            Intrinsics.checkExpressionValueIsNotNull(just, "Single.just(MarketingOptResult.Failed)");
        } else {
            if (!(tokenResult instanceof MarketingOptRepositoryImpl.TokenResult.Token)) {
                // Reached for any TokenResult that is neither Empty nor Token, so such a value
                // fails at once instead of producing a result.
                throw new NoWhenBranchMatchedException();
            }
            MarketingOptRepositoryImpl marketingOptRepositoryImpl = this.repository;
            OptPolicy optPolicy = this.optPolicy;
            MarketingOptRepositoryImpl.TokenResult.Token token = (MarketingOptRepositoryImpl.TokenResult.Token) tokenResult;
            CustomerId customerId = ((CustomerDetails) ((Required.Present) this.tokenStore).value).id;
            Objects.requireNonNull(marketingOptRepositoryImpl);
            // Both strings below come from this one instant, so the date and the timestamp always
            // agree; Joda formats each in the default time zone.
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
            Date time = instance.getTime();
            Intrinsics.checkExpressionValueIsNotNull(time, "date");
            // consent date and full timestamp of the current moment
            String print = DateTimeFormat.forPattern("yyyy-MM-dd").print(time.getTime());
            Intrinsics.checkExpressionValueIsNotNull(print, "formatter.print(this)");
            String print2 = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").print(time.getTime());
            Intrinsics.checkExpressionValueIsNotNull(print2, "formatter.print(this)");
            RegisterMktConsentBody body = new RegisterMktConsentBody(optPolicy.getValue(), print, print2,
                    new Contact(customerId.value));
            // The endpoint call is wrapped by handleErrors first, then applySchedulers with the
            // repository's schedulers, and its response is mapped by ChargerStateMapper.INSTANCE.
            just = CommonExtensionsKt.applySchedulers(CommonExtensionsKt.handleErrors(marketingOptRepositoryImpl.endpoint.registerConsent(token.getToken(), body)), marketingOptRepositoryImpl.schedulers).map(ChargerStateMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(just, "endpoint.registerConsent\u2026          }\n            }");
        }
        return just;
    }

    public ConsentRegistrar(MarketingOptRepositoryImpl repository, OptPolicy optPolicy, Required required) {
        this.repository = repository;
        this.optPolicy = optPolicy;
        this.tokenStore = required;
    }
}
