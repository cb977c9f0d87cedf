/*
 * Tests MatchingEntityConsumer over TokenListMapperTest's in-memory token DAO. The repository is
 * built with only that DAO and a Gson; its other dependencies are null, so the deletion path must
 * reach nothing else. delete builds a target token from an RF id and hands the consumer the DAO's
 * current rows.
 */
package app.repository;

import static org.junit.Assert.assertEquals;

import app.common.state.ChargeToken;
import app.common.state.RfId;
import app.common.state.TokenName;

import com.google.gson.Gson;

import entity.model.ChargePointTokenEntity;
import entity.model.InstantEntity;

import java.util.Arrays;

import org.junit.Test;

/**
 * Deleting a charge token from the local table: the first stored token with the same RF id goes,
 * a later duplicate stays, and an unknown RF id deletes nothing.
 */
public class MatchingEntityConsumerTest {

    private final TokenListMapperTest.MemoryTokenDao dao = new TokenListMapperTest.MemoryTokenDao();
    /**
     * The null arguments mean any use of those dependencies here would throw.
     */
    private final ChargePointConfigurationRepositoryImpl repository =
            new ChargePointConfigurationRepositoryImpl(null, null, dao, null, new Gson());

    private static ChargePointTokenEntity token(String uid, String name) {
        // Every stored token shares the same added instant, so rows differ only by RF id and name.
        return new ChargePointTokenEntity(new RfId(uid), new TokenName(name), new InstantEntity(1000L));
    }

    private void delete(String uid) {
        // Only the RF id has to match. The name "any" and the other fields differ from the stored
        // rows, yet the matching row is still deleted.
        ChargeToken target = new ChargeToken(new RfId(uid), new TokenName("any"), null, false, 8);
        // blockingFirst takes the table as it stands now and gives it to the consumer once.
        new MatchingEntityConsumer<>(repository, target).accept(dao.getAll().blockingFirst());
    }

    @Test
    public void deletesOnlyTheFirstMatch() {
        dao.saveAll(Arrays.asList(token("A", "home"), token("B", "work"), token("A", "copy")));
        delete("A");
        // Order is kept: B stays first and the duplicate A named "copy" survives behind it.
        assertEquals(Arrays.asList(token("B", "work"), token("A", "copy")), dao.rows);
    }

    @Test
    public void unknownRfIdDeletesNothing() {
        dao.saveAll(Arrays.asList(token("A", "home"), token("B", "work")));
        delete("Z");
        // Both rows remain when no RF id matches.
        assertEquals(2, dao.rows.size());
    }
}
