package app.charging.dao;

import android.database.Cursor;

import app.converter2.IdConverter;
import app.converter2.LastUpdatedConverter;
import entity.model.ChargePointTokenEntity;
import entity.model.InstantEntity;
import app.common.state.RfId;
import app.common.state.TokenName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Stores charge point tokens keyed by rfId. The addedDate column holds the timestamp produced by
 * LastUpdatedConverter, and NULL stays NULL.
 */
public final class ChargePointTokenDao extends ChargePointTokenDaoBase
{
    public final LastUpdatedConverter dateConverter;
    public final q1.x.g_2 database;
    public final q1.x.b<ChargePointTokenEntity> deletionAdapter;
    public final q1.x.m deleteAllQuery;
    public final IdConverter tokenConverter;
    public final q1.x.m updateAddedDateQuery;
    public final q1.x.c<ChargePointTokenEntity> insertionAdapter;

    public ChargePointTokenDao(final q1.x.g_2 database) {
        super();
        this.tokenConverter = new IdConverter();
        this.dateConverter = new LastUpdatedConverter();
        this.database = database;
        this.insertionAdapter = new q1.x.c<ChargePointTokenEntity>(database) {
            @Override
            public String c() {
                // A token whose rfId already exists has its row replaced, including its name and
                // added date.
                return "INSERT OR REPLACE INTO `charge_point_token` (`rfId`,`tokenName`,`addedDate`) VALUES (?,?,?)";
            }
            
            @Override
            public void e(final q1.a0.a.f.f statement, final ChargePointTokenEntity chargePointTokenEntity) {
                final String rfId = ChargePointTokenDao.this.tokenConverter.fromRfId(chargePointTokenEntity.rfId);
                if (rfId == null) {
                    statement.a.bindNull(1);
                }
                else {
                    statement.a.bindString(1, rfId);
                }
                final IdConverter converter = ChargePointTokenDao.this.tokenConverter;
                final TokenName tokenName = chargePointTokenEntity.tokenName;
                // The token name conversion is done inline; the converter is only null-checked
                Objects.requireNonNull(converter);
                String name;
                if (tokenName != null) {
                    name = tokenName.value;
                }
                else {
                    name = null;
                }
                if (name == null) {
                    statement.a.bindNull(2);
                }
                else {
                    statement.a.bindString(2, name);
                }
                // A null added date binds SQL NULL, not zero.
                final Long addedDate = ChargePointTokenDao.this.dateConverter.toTimestamp(chargePointTokenEntity.addedDate);
                if (addedDate == null) {
                    statement.a.bindNull(3);
                }
                else {
                    statement.a.bindLong(3, (long)addedDate);
                }
            }
        };
        this.deletionAdapter = new q1.x.b<ChargePointTokenEntity>(database) {
            @Override
            public String c() {
                // The delete matches on rfId alone, so the other fields of the passed entity are
                // ignored.
                return "DELETE FROM `charge_point_token` WHERE `rfId` = ?";
            }
            
            @Override
            public void e(final q1.a0.a.f.f statement, final ChargePointTokenEntity chargePointTokenEntity) {
                final String rfId = ChargePointTokenDao.this.tokenConverter.fromRfId(chargePointTokenEntity.rfId);
                if (rfId == null) {
                    statement.a.bindNull(1);
                }
                else {
                    statement.a.bindString(1, rfId);
                }
            }
        };
        this.deleteAllQuery = new q1.x.m(database) {
            @Override
            public String c() {
                return "DELETE FROM charge_point_token";
            }
        };
        this.updateAddedDateQuery = new q1.x.m(database) {
            @Override
            public String c() {
                return "UPDATE charge_point_token SET addedDate=? WHERE rfId = ?";
            }
        };
    }

    @Override
    public void delete(final ChargePointTokenEntity chargePointTokenEntity) {
        this.database.b();
        this.database.c();
        try {
            this.deletionAdapter.f(chargePointTokenEntity);
            this.database.j();
        }
        finally {
            this.database.f();
        }
    }

    @Override
    public void deleteAll() {
        this.database.b();
        final q1.a0.a.f.f statement = this.deleteAllQuery.a();
        this.database.c();
        try {
            statement.a();
            this.database.j();
        }
        finally {
            this.database.f();
            final q1.x.m deleteAllQuery = this.deleteAllQuery;
            if (statement == deleteAllQuery.c) {
                deleteAllQuery.a.set(false);
            }
        }
    }

    @Override
    public v1.c.i<List<ChargePointTokenEntity>> getAll() {
        final q1.x.i query = q1.x.i.g("SELECT * FROM charge_point_token", 0);
        return q1.x.k.a(this.database, false, new String[] { "charge_point_token" }, new Callable<List<ChargePointTokenEntity>>() {
            @Override
            public List<ChargePointTokenEntity> call() {
                final Cursor cursor = q1.x.p.b.a(ChargePointTokenDao.this.database, query, false, null);
                try {
                    final int rfIdColumn = q1.w.a.H(cursor, "rfId");
                    final int tokenNameColumn = q1.w.a.H(cursor, "tokenName");
                    final int addedDateColumn = q1.w.a.H(cursor, "addedDate");
                    final ArrayList<ChargePointTokenEntity> list = new ArrayList<ChargePointTokenEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String rfIdValue = cursor.getString(rfIdColumn);
                        Objects.requireNonNull(ChargePointTokenDao.this.tokenConverter);
                        RfId rfId;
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
                        // The null check is needed because getLong returns 0 for a NULL column.
                        // Skipping it would turn a missing date into the zero timestamp.
                        if (cursor.isNull(addedDateColumn)) {
                            addedDate = null;
                        }
                        else {
                            addedDate = Long.valueOf(cursor.getLong(addedDateColumn));
                        }
                        list.add(new ChargePointTokenEntity(rfId, tokenName, ChargePointTokenDao.this.dateConverter.fromTimestamp(addedDate)));
                    }
                    return list;
                }
                finally {
                    cursor.close();
                }
            }
            
            @Override
            public void finalize() {
                query.m();
            }
        });
    }

    /**
     * The insert is deferred. Nothing is written until the returned completable is subscribed, and
     * every subscription runs the insert again.
     */
    @Override
    public v1.c.b insert(final ChargePointTokenEntity entity) {
        final Callable<Object> callable = new Callable<Object>() {
            @Override
            public Object call() {
                // No check is made before the transaction here, unlike the synchronous writes.
                ChargePointTokenDao.this.database.c();
                try {
                    ChargePointTokenDao.this.insertionAdapter.g(entity);
                    ChargePointTokenDao.this.database.j();
                }
                finally {
                    ChargePointTokenDao.this.database.f();
                }
                return null;
            }
        };
        return new v1.c.i0.e.a.h(callable);
    }

    @Override
    public void insertAll(final List<ChargePointTokenEntity> list) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(list);
            this.database.j();
        }
        finally {
            this.database.f();
        }
    }

    @Override
    public void saveAll(final List<ChargePointTokenEntity> list) {
        // This transaction wraps both the delete and the insert done in the base class, so they
        // commit or roll back together.
        this.database.c();
        try {
            super.saveAll(list);
            this.database.j();
        }
        finally {
            this.database.f();
        }
    }

    @Override
    public void updateAddedDate(final RfId rfId, final InstantEntity instantEntity) {
        this.database.b();
        final q1.a0.a.f.f statement = this.updateAddedDateQuery.a();
        // A null instant is bound as SQL NULL, which clears the stored date.
        final Long addedDate = this.dateConverter.toTimestamp(instantEntity);
        if (addedDate == null) {
            statement.a.bindNull(1);
        }
        else {
            statement.a.bindLong(1, (long)addedDate);
        }
        final String rfIdValue = this.tokenConverter.fromRfId(rfId);
        if (rfIdValue == null) {
            statement.a.bindNull(2);
        }
        else {
            statement.a.bindString(2, rfIdValue);
        }
        this.database.c();
        try {
            statement.a();
            this.database.j();
        }
        finally {
            this.database.f();
            final q1.x.m updateAddedDateQuery = this.updateAddedDateQuery;
            // Only the query's own cached statement clears the in-use flag, which lets the next
            // caller reuse that statement.
            if (statement == updateAddedDateQuery.c) {
                updateAddedDateQuery.a.set(false);
            }
        }
    }
}
