/*
 * Streams the settled-session history of the current customer.
 * customerDetailsRepository.observeCustomer emits Required values. HistoryMapper turns a present
 * customer into a sessionHistoryRepository query for the given filter and count, then passes the
 * results through CommandResultMapper. It turns a missing customer into a single
 * Result.Unavailable.Fetching. Because of switchMap, a new customer value drops the previous
 * customer's query.
 */
package app.session;

import app.account.SessionHistorySource;
import app.charging.session.LanleViaResult;
import app.charging.session.CustomerDetails;
import app.charging.session.Result;
import app.charging.session.SettledSession;
import app.subscription.countries.CustomerDetailsRepository;
import app.repository.SessionHistoryRepository;
import app.optional.Required;
import app.guard.SubscriptionGuard;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import outline.OutlineSupport;

import java.util.List;

public final class GetSessionHistory implements SessionHistorySource {
    public final CustomerDetailsRepository customerDetailsRepository;
    public final SessionHistoryRepository sessionHistoryRepository;
    public final SubscriptionGuard checkThread;

    /**
     * Handles one Required value per emission. Present and Missing are the only cases; anything
     * else throws NoWhenBranchMatchedException.
     */
    public static final class HistoryMapper<T, R> implements Function {
        public final GetSessionHistory owner;
        public final LanleViaResult.Present filter;
        public final int count;

        public HistoryMapper(GetSessionHistory owner, LanleViaResult.Present filter, int count) {
            this.owner = owner;
            this.filter = filter;
            this.count = count;
        }

        @Override
        public Object apply(Object obj) {
            Required required = (Required) obj;
            x1.m.b.i.d(required, "it");
            if (required instanceof Required.Present) {
                CustomerDetails customerDetails = (CustomerDetails) ((Required.Present) required).value;
                // The inner switchMap builds a CommandResultMapper from this mapper and the
                // customer, so each result of observeSessions is replaced by the stream that
                // mapper returns for it.
                return this.owner.sessionHistoryRepository.observeSessions(customerDetails, this.filter, this.count).switchMap(new CommandResultMapper<>(this, customerDetails));
            } else if (required instanceof Required.Missing) {
                // Until a customer is present, the caller sees Fetching rather than an empty
                // stream or an error.
                return new io.reactivex.internal.operators.observable.ObservableJust<>(Result.Unavailable.Fetching.INSTANCE);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
    }

    public GetSessionHistory(CustomerDetailsRepository customerDetailsRepository, SessionHistoryRepository sessionHistoryRepository, SubscriptionGuard checkThread) {
        x1.m.b.i.d(customerDetailsRepository, "customerDetailsRepository");
        x1.m.b.i.d(sessionHistoryRepository, "sessionHistoryRepository");
        x1.m.b.i.d(checkThread, "checkThread");
        this.customerDetailsRepository = customerDetailsRepository;
        this.sessionHistoryRepository = sessionHistoryRepository;
        this.checkThread = checkThread;
    }

    @Override // app.account.SessionHistorySource
    public Observable<Result<List<SettledSession>>> sessionHistory(LanleViaResult.Present filter, int count) {
        x1.m.b.i.d(filter, "filter");
        // Each customer emission restarts the history lookup, while filter and count stay fixed
        // for the lifetime of this stream.
        Observable observable = this.customerDetailsRepository.observeCustomer().switchMap(new HistoryMapper<>(this, filter, count));
        return OutlineSupport.guardObservable(this.checkThread, "GetSessionHistoryImpl", observable, "customerDetailsRepositor…\"GetSessionHistoryImpl\"))");
    }
}
