/*
 * Runs LocalTokensMapper over the token rows stored before an add, with the charger's read given
 * as a ready Maybe. Storage is an in-memory DAO that the repository's localTokenSource writes
 * into. Each test seeds tokens A, B and C, applies the mapper, and checks both the Outcome and the
 * rows left behind. The repository gets null for every collaborator except the DAO and a Gson, so
 * only its local token source is exercised.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.chargepoint.usecase.OutcomeSource.Outcome;
import app.common.state.RfId;
import app.common.state.TokenName;
import app.repository.ChargeTokenSync.ChargeTokenSyncState.ChargeTokenSyncResult;

import com.google.gson.Gson;

import entity.model.ChargePointTokenEntity;
import entity.model.InstantEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Adding a token by swiping a card: the charger's RF ids are merged into the tokens stored before
 * the add, and exactly one new RF id is the added token (its added date is stored); none or
 * several new ones, or a failed read, skip.
 */
public class TokenListMapperTest {

    /** The token table in memory. */
    static final class MemoryTokenDao extends app.charging.dao.ChargePointTokenDaoBase {
        /**
         * Rows keep insertion order, which the index checks in the first test rely on.
         */
        final List<ChargePointTokenEntity> rows = new ArrayList<>();

        @Override public void deleteAll() { rows.clear(); }
        /**
         * Hands out a copy, so later writes do not change a list that was already emitted.
         */
        @Override public Flowable<List<ChargePointTokenEntity>> getAll() { return Flowable.just(new ArrayList<>(rows)); }
        @Override public void insertAll(List<ChargePointTokenEntity> entities) { rows.addAll(entities); }
        /**
         * Rows are replaced, not edited: the new entity keeps the stored name and carries the new
         * date.
         */
        @Override public void updateAddedDate(RfId rfId, InstantEntity addedDate) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).rfId.equals(rfId)) {
                    rows.set(i, new ChargePointTokenEntity(rfId, rows.get(i).tokenName, addedDate));
                }
            }
        }
        @Override public void delete(ChargePointTokenEntity entity) { rows.remove(entity); }
        /**
         * Deferred: the row is added only when the Completable is subscribed.
         */
        @Override public Completable insert(ChargePointTokenEntity entity) { return Completable.fromAction(() -> rows.add(entity)); }
    }

    private final MemoryTokenDao dao = new MemoryTokenDao();
    private final ChargePointConfigurationRepositoryImpl repository =
            new ChargePointConfigurationRepositoryImpl(null, null, dao, null, new Gson());

    private static ChargePointTokenEntity token(String uid, String name) {
        return new ChargePointTokenEntity(new RfId(uid), new TokenName(name), new InstantEntity(1000L));
    }

    private Outcome add(ChargeTokenSyncResult remote) {
        // Seeds A, B and C, each with added date 1000.
        dao.saveAll(Arrays.asList(token("A", "home"), token("B", "work"), token("C", "spare")));
        LocalTokensMapper<?, ?> mapper = new LocalTokensMapper<>(repository.localTokenSource, Maybe.just(remote));
        // The mapper gets a snapshot of the seeded rows and returns a Maybe; blockingGet waits
        // until the merge and its writes are done.
        return (Outcome) ((Maybe<?>) mapper.apply(new ArrayList<>(dao.rows))).blockingGet();
    }

    private static List<RfId> rfIds(String... uids) {
        List<RfId> list = new ArrayList<>();
        for (String uid : uids) {
            list.add(new RfId(uid));
        }
        return list;
    }

    @Test
    public void oneNewRfIdIsTheAddedToken() {
        // A, B and C are already stored, so D is the single new id.
        Outcome outcome = add(new ChargeTokenSyncResult.ChargeTokenSyncSuccess(rfIds("A", "B", "C", "D")));
        assertTrue(outcome instanceof Outcome.Finished.TokenAdded);
        assertEquals(new RfId("D"), ((Outcome.Finished.TokenAdded) outcome).getChargeToken().rfId);
        assertNotNull(((Outcome.Finished.TokenAdded) outcome).getChargeToken().date);
        // The merged table keeps the stored names and holds the new token with its added date.
        assertEquals(4, dao.rows.size());
        assertEquals(new TokenName("home"), dao.rows.get(0).tokenName);
        // Row 3 is D, whose date was written by updateAddedDate rather than by the seed.
        assertTrue(dao.rows.get(3).addedDate.millis > 0);
    }

    @Test
    public void twoNewRfIdsSkip() {
        // D and E are both new, so the added token cannot be told apart.
        assertSame(Outcome.Finished.Skipped.INSTANCE,
                add(new ChargeTokenSyncResult.ChargeTokenSyncSuccess(rfIds("A", "B", "C", "D", "E"))));
    }

    @Test
    public void noNewRfIdSkipsAndDropsTokensTheChargerLost() {
        assertSame(Outcome.Finished.Skipped.INSTANCE, add(new ChargeTokenSyncResult.ChargeTokenSyncSuccess(rfIds("A", "C"))));
        // B is missing from the charger read, so its row is deleted, while A and C keep their
        // names and dates.
        assertEquals(Arrays.asList(token("A", "home"), token("C", "spare")), dao.rows);
    }

    @Test
    public void failedReadSkipsAndKeepsTheTable() {
        assertSame(Outcome.Finished.Skipped.INSTANCE, add(ChargeTokenSyncResult.ChargeTokenSyncFailed.INSTANCE));
        // A failed read writes nothing, so the three seeded rows stay.
        assertEquals(3, dao.rows.size());
    }
}
