/*
 * Searches a list of stored charge point tokens for the target's RFID and deletes the matching
 * entity through the store's token DAO.
 */
package app.repository;

import app.common.state.ChargeToken;
import entity.model.ChargePointTokenEntity;
import io.reactivex.functions.Consumer;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Deletes the first stored token entity whose RFID matches the target token.
 */
public final class MatchingEntityConsumer<T> implements Consumer<List<? extends ChargePointTokenEntity>> {
    public final ChargePointConfigurationRepositoryImpl store;
    public final ChargeToken target;

    public MatchingEntityConsumer(ChargePointConfigurationRepositoryImpl store, ChargeToken target) {
        this.store = store;
        this.target = target;
    }

    @Override
    public void accept(List<? extends ChargePointTokenEntity> list) {
        Iterator<? extends ChargePointTokenEntity> it = list.iterator();
        ChargePointTokenEntity chargePointTokenEntity;
        // Stops at the first entity whose rfId value equals the target's; if the iterator runs
        // out, the entity is set to null. Objects.equals treats two null values as a match.
        do {
            if (!it.hasNext()) {
                chargePointTokenEntity = null;
                break;
            }
            chargePointTokenEntity = it.next();
        } while (!Objects.equals(chargePointTokenEntity.rfId.value, this.target.rfId.value));
        // Only one entity is removed per call, so other tokens with the same RFID stay stored; an
        // empty list deletes nothing.
        if (chargePointTokenEntity != null) {
            this.store.chargePointTokensDao.delete(chargePointTokenEntity);
        }
    }
}
