/*
 * Stores charge point tokens in the charge_point_token table through Room, turning RfId, TokenName
 * and InstantEntity values into text and integer columns and back. The constructor sets up an
 * insertion adapter, a deletion adapter keyed on rfId and two shared statements, which the write
 * methods reuse. Each synchronous write runs in its own transaction. insert instead returns a
 * Completable whose transaction runs only once it is subscribed. saveAll runs the base class's
 * deleteAll and insertAll under one outer transaction, and getAll maps every row back into a
 * ChargePointTokenEntity.
 */
package app.charging.dao;

import android.database.Cursor;

import app.converter2.IdConverter;
import app.converter2.LastUpdatedConverter;
import entity.model.ChargePointTokenEntity;
import entity.model.InstantEntity;
import app.common.state.RfId;
import app.common.state.TokenName;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ChargePointTokenDao extends ChargePointTokenDaoBase
{
    /**
     * Converts between InstantEntity and the Long stored in addedDate, in both directions: on
     * insert, on updateAddedDate and on read.
     */
    public final LastUpdatedConverter dateConverter;
    public final RoomDatabase database;
    /**
     * Deletes by the entity's rfId only; its other fields are ignored.
     */
    public final EntityDeletionOrUpdateAdapter<ChargePointTokenEntity> deletionAdapter;
    public final SharedSQLiteStatement deleteAllQuery;
    /**
     * Supplies toIdString to turn an RfId into the stored string. On reads, and for token names,
     * it is only null-checked and the wrapping is written out inline.
     */
    public final IdConverter tokenConverter;
    /**
     * Holds UPDATE charge_point_token SET addedDate=? WHERE rfId = ?. Slot 1 is the converted date
     * and slot 2 the rfId string.
     */
    public final SharedSQLiteStatement updateAddedDateQuery;
    public final EntityInsertionAdapter<ChargePointTokenEntity> insertionAdapter;

    public ChargePointTokenDao(final RoomDatabase database) {
        super();
        this.tokenConverter = new IdConverter();
        this.dateConverter = new LastUpdatedConverter();
        this.database = database;
        // INSERT OR REPLACE replaces a row that conflicts on a unique key instead of failing.
        // Slots 1 to 3 follow the column order in createQuery.
        this.insertionAdapter = new EntityInsertionAdapter<ChargePointTokenEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `charge_point_token` (`rfId`,`tokenName`,`addedDate`) VALUES (?,?,?)";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement statement, final ChargePointTokenEntity chargePointTokenEntity) {
                // Slot 1 gets whatever string toIdString returns for the RfId. A null result binds
                // NULL.
                final String rfId = ChargePointTokenDao.this.tokenConverter.toIdString(chargePointTokenEntity.rfId);
                if (rfId == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, rfId);
                }
                final IdConverter converter = ChargePointTokenDao.this.tokenConverter;
                final TokenName tokenName = chargePointTokenEntity.tokenName;
                // The token name conversion is done inline; the converter is only null-checked
                Objects.requireNonNull(converter);
                String name;
                // A null TokenName and a TokenName whose value is null both bind NULL to slot 2.
                if (tokenName != null) {
                    name = tokenName.value;
                }
                else {
                    name = null;
                }
                if (name == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, name);
                }
                // A null Long from the converter leaves addedDate NULL. getAll then reads that
                // back as a null Long before converting it.
                final Long addedDate = ChargePointTokenDao.this.dateConverter.fromLastUpdated(chargePointTokenEntity.addedDate);
                if (addedDate == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindLong(3, (long)addedDate);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ChargePointTokenEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `charge_point_token` WHERE `rfId` = ?";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement statement, final ChargePointTokenEntity chargePointTokenEntity) {
                final String rfId = ChargePointTokenDao.this.tokenConverter.toIdString(chargePointTokenEntity.rfId);
                if (rfId == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, rfId);
                }
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM charge_point_token";
            }
        };
        this.updateAddedDateQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE charge_point_token SET addedDate=? WHERE rfId = ?";
            }
        };
    }

    @Override
    public void delete(final ChargePointTokenEntity chargePointTokenEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the entity's rfId and runs the DELETE. If no row has that rfId, nothing
            // is deleted and no error is raised.
            this.deletionAdapter.handle(chargePointTokenEntity);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so it goes
        // back to the pool even if the delete throws.
        final SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(statement);
        }
    }

    @Override
    public Flowable<List<ChargePointTokenEntity>> getAll() {
        // No arguments are bound. The query is reused by every run of the callable and released
        // only in finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM charge_point_token", 0);
        return q1.x.k.a(this.database, false, new String[] { "charge_point_token" }, new Callable<List<ChargePointTokenEntity>>() {
            @Override
            public List<ChargePointTokenEntity> call() {
                final Cursor cursor = DBUtil.query(ChargePointTokenDao.this.database, query, false, null);
                try {
                    // Column positions are found by name once. A missing column throws before any
                    // row is read.
                    final int rfIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rfId");
                    final int tokenNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tokenName");
                    final int addedDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "addedDate");
                    final ArrayList<ChargePointTokenEntity> list = new ArrayList<ChargePointTokenEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String rfIdValue = cursor.getString(rfIdColumn);
                        Objects.requireNonNull(ChargePointTokenDao.this.tokenConverter);
                        RfId rfId;
                        // A NULL rfId becomes a null RfId rather than an RfId that wraps null. The
                        // token name below follows the same rule.
                        if (rfIdValue != null) {
                            rfId = new RfId(rfIdValue);
                        }
                        else {
                            rfId = null;
                        }
                        final String tokenNameValue = cursor.getString(tokenNameColumn);
                        Objects.requireNonNull(ChargePointTokenDao.this.tokenConverter);
                        TokenName tokenName;
                        if (tokenNameValue != null) {
                            tokenName = new TokenName(tokenNameValue);
                        }
                        else {
                            tokenName = null;
                        }
                        Long addedDate;
                        // On its own, getLong gives 0 for a NULL column. The isNull check keeps a
                        // missing date as null instead of turning it into 0.
                        if (cursor.isNull(addedDateColumn)) {
                            addedDate = null;
                        }
                        else {
                            addedDate = Long.valueOf(cursor.getLong(addedDateColumn));
                        }
                        // The Long, which may be null, becomes an InstantEntity again through the
                        // same converter that produced it on write.
                        list.add(new ChargePointTokenEntity(rfId, tokenName, ChargePointTokenDao.this.dateConverter.toLastUpdated(addedDate)));
                    }
                    return list;
                }
                finally {
                    cursor.close();
                }
            }
            
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Completable insert(final ChargePointTokenEntity entity) {
        // Nothing runs when insert is called. The callable, and so its transaction, runs each time
        // the returned Completable is subscribed.
        final Callable<Object> callable = new Callable<Object>() {
            @Override
            public Object call() {
                ChargePointTokenDao.this.database.beginTransaction();
                try {
                    ChargePointTokenDao.this.insertionAdapter.insert(entity);
                    ChargePointTokenDao.this.database.setTransactionSuccessful();
                }
                finally {
                    ChargePointTokenDao.this.database.endTransaction();
                }
                // Completable.fromCallable ignores the returned value. If the insert throws,
                // endTransaction rolls it back and the exception becomes the Completable's error.
                return null;
            }
        };
        return Completable.fromCallable(callable);
    }

    @Override
    public void insertAll(final List<ChargePointTokenEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One transaction covers the whole list, so an exception on any entity commits none of
            // them.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void saveAll(final List<ChargePointTokenEntity> list) {
        this.database.beginTransaction();
        try {
            // The base saveAll calls deleteAll and then insertAll, and each begins its own nested
            // transaction. This outer transaction makes them commit together, so if insertAll
            // throws, the deleted rows come back.
            super.saveAll(list);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateAddedDate(final RfId rfId, final InstantEntity instantEntity) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.updateAddedDateQuery.acquire();
        // updateAddedDate(id, date) binds the converted date to slot 1 and the id's string to slot
        // 2, updating only the row with that rfId. A null id string binds NULL and changes
        // nothing, because rfId = NULL is never true.
        final Long addedDate = this.dateConverter.fromLastUpdated(instantEntity);
        if (addedDate == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindLong(1, (long)addedDate);
        }
        final String rfIdValue = this.tokenConverter.toIdString(rfId);
        if (rfIdValue == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, rfIdValue);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.updateAddedDateQuery.release(statement);
        }
    }
}
