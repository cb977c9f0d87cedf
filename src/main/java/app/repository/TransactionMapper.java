/*
 * Converts parsed charging transactions into Session items, one session per transaction in input
 * order. Each session carries the start time, the start of that day, the duration, the energy and
 * a token state. The token state prefers a stored charge card name over the raw token.
 */
package app.repository;

import app.common.state.Session;
import app.common.state.TokenState;
import app.time.duration.Watt;

import com.seldavio.ble_client.model.Transaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.joda.time.DateTime;

/**
 * Maps the transactions to sessions, naming each token by the known charge card names
 */
public final class TransactionMapper extends Lambda<List<? extends Session>> implements Function1<Pair<? extends List<? extends Transaction>, ? extends HashMap<String, String>>, List<? extends Session>> {
    public final static TransactionMapper INSTANCE = new TransactionMapper();

    public TransactionMapper() {
        super(1);
    }

    @Override
    public List<? extends Session> invoke(Pair<? extends List<? extends Transaction>, ? extends HashMap<String, String>> pair) {
        Iterable transactions = (Iterable) pair.getFirst();
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(transactions, 10));

        for (Transaction transaction : (Iterable<Transaction>) transactions) {
            // The start date is treated as seconds and multiplied by 1000 to get milliseconds; for
            // example, 1000 becomes 1000000.
            DateTime ourTime = new DateTime(transaction.getStartDate() * 1000);
            Date dateTime = ourTime.toDate();
            // Start of the start day in the default time zone, used for grouping by date.
            Date startedAt = ourTime.withTimeAtStartOfDay().toDate();
            Long stopDate = transaction.getStopDate();
            // Throws if the stop date is null; ParseTransactions passes on only transactions whose
            // stop date is non-null and not -1.
            Intrinsics.checkNotNull(stopDate);
            // Duration is stop minus start in the same seconds unit, narrowed to int; for example,
            // start 1000 and stop 4600 give 3600.
            int duration = (int) (stopDate - transaction.getStartDate());
            // The int cast truncates the kilowatt value toward zero, dropping any fraction.
            int energy = (int) new Watt(transaction.getConsumedWattHours()).getKilowatts().value;
            TokenState tokenState;
            // An empty token or the literal FFFFFFFF maps to anonymous; otherwise a known token is
            // shown by its stored name, and an unknown one by its raw value.
            if (transaction.getToken().length() == 0 || Intrinsics.areEqual(transaction.getToken(), "FFFFFFFF")) {
                tokenState = TokenState.TokenStateAnonymous.INSTANCE;
            } else if (((HashMap) pair.getSecond()).containsKey(transaction.getToken())) {
                Object tokenName = ((HashMap) pair.getSecond()).get(transaction.getToken());
                Intrinsics.checkNotNull(tokenName);
                tokenState = new TokenState.Token((String) tokenName);
            } else {
                tokenState = new TokenState.Token(transaction.getToken());
            }

            destination.add(new Session(dateTime, startedAt, duration, energy, tokenState));
        }

        return destination;
    }
}
