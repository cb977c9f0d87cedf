/*
 * Declares the storage operations for charge point tokens. It also implements saveAll, which
 * replaces the table's contents by deleting every row and then inserting the given list.
 */
package app.charging.dao;

import entity.model.ChargePointTokenEntity;
import entity.model.InstantEntity;
import app.common.state.RfId;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public abstract class ChargePointTokenDaoBase
{
    public abstract void deleteAll();
    
    public abstract Flowable<List<ChargePointTokenEntity>> getAll();
    
    public abstract void insertAll(final List<ChargePointTokenEntity> entities);
    
    public abstract void updateAddedDate(final RfId rfId, final InstantEntity addedDate);
    
    public abstract void delete(final ChargePointTokenEntity entity);
    
    public abstract Completable insert(final ChargePointTokenEntity entity);
    
    public void saveAll(final List<ChargePointTokenEntity> list) {
        x1.m.b.i.d((Object)list, "chargePointTokenEntities");
        // deleteAll must run before insertAll; in the other order the new rows would be deleted
        // too.
        this.deleteAll();
        this.insertAll(list);
    }
}
