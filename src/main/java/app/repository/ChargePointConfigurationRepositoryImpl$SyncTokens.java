/*
 * Holds the outer repository so its apply can reach the token DAO.
 */
package app.repository;

import app.common.state.RfId;

import entity.model.ChargePointTokenEntity;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Brings the local token table in step with the RF ids read from the charger.
 */
public final class ChargePointConfigurationRepositoryImpl$SyncTokens {
    public final ChargePointConfigurationRepositoryImpl this$0;

    public ChargePointConfigurationRepositoryImpl$SyncTokens(ChargePointConfigurationRepositoryImpl repository) {
        this.this$0 = repository;
    }

    /** Merges the remote RF ids into the local tokens as they stand now. */
    public Maybe<List<ChargePointTokenEntity>> apply(List<RfId> remoteRfIds) {
        // doOnSuccess leaves the item as read, so the Maybe emits the local list, not a merged
        // one; if getAll ends with no element the consumer never runs.
        return this.this$0.chargePointTokensDao.getAll().firstElement().doOnSuccess(new LocalTokenConsumer<>(this, remoteRfIds));
    }
}
