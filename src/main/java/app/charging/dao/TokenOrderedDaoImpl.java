package app.charging.dao;

import android.database.Cursor;

import entity.model.NotificationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenOrderedDaoImpl implements TokenOrderedDao
{
    public final q1.x.g_2 database;
    public final q1.x.b<NotificationEntity> deletionAdapter;
    public final q1.x.m deleteAllQuery;
    public final q1.x.c<NotificationEntity> insertionAdapter;
    
    public TokenOrderedDaoImpl(final q1.x.g_2 database) {
        // This AtomicBoolean is created and then discarded, so it holds no state.
        new AtomicBoolean(false);
        this.database = database;
        this.insertionAdapter = new q1.x.c<NotificationEntity>(database) {
            @Override
            public String c() {
                // INSERT OR ABORT makes a conflicting row fail the insert instead of replacing the
                // stored row.
                return "INSERT OR ABORT INTO `charge_token_ordered` (`notificationDate`,`quantityChargeTokenSaved`) VALUES (?,?)";
            }
            
            @Override
            public void e(final q1.a0.a.f.f statement, final NotificationEntity notificationEntity) {
                if (notificationEntity.notificationDate == null) {
                    statement.a.bindNull(1);
                }
                else {
                    statement.a.bindString(1, notificationEntity.notificationDate);
                }
                // The count is a primitive, so index 2 is never bound as NULL.
                statement.a.bindLong(2, (long)notificationEntity.count);
            }
        };
        this.deletionAdapter = new q1.x.b<NotificationEntity>(database) {
            @Override
            public String c() {
                // The delete matches on notificationDate only.
                return "DELETE FROM `charge_token_ordered` WHERE `notificationDate` = ?";
            }
            
            @Override
            public void e(final q1.a0.a.f.f statement, final NotificationEntity notificationEntity) {
                if (notificationEntity.notificationDate == null) {
                    statement.a.bindNull(1);
                }
                else {
                    statement.a.bindString(1, notificationEntity.notificationDate);
                }
            }
        };
        this.deleteAllQuery = new q1.x.m(database) {
            @Override
            public String c() {
                return "DELETE FROM charge_token_ordered";
            }
        };
    }
    
    @Override
    public void insert(final NotificationEntity notificationEntity) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.g(notificationEntity);
            this.database.j();
        }
        finally {
            this.database.f();
        }
    }
    
    @Override
    public v1.c.i<List<NotificationEntity>> getByNotificationDate(final String notificationDate) {
        // LIKE does a pattern match rather than an exact match. Without wildcards it behaves much
        // like equality, except that SQLite's LIKE ignores case for ASCII letters.
        final q1.x.i query = q1.x.i.g("SELECT * from charge_token_ordered WHERE notificationDate LIKE ?", 1);
        if (notificationDate == null) {
            // A null date binds NULL, and `LIKE NULL` matches no rows, so the result is an empty
            // list.
            query.j(1);
        }
        else {
            query.l(1, notificationDate);
        }
        return q1.x.k.a(this.database, false, new String[] { "charge_token_ordered" }, (Callable<List<NotificationEntity>>)new Callable<List<NotificationEntity>>() {
            @Override
            public List<NotificationEntity> call() {
                final Cursor cursor = q1.x.p.b.a(TokenOrderedDaoImpl.this.database, query, false, null);
                try {
                    final int notificationDateColumn = q1.w.a.H(cursor, "notificationDate");
                    final int quantityColumn = q1.w.a.H(cursor, "quantityChargeTokenSaved");
                    final ArrayList<NotificationEntity> list = new ArrayList<NotificationEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL quantity column reads as 0 through getInt.
                        list.add(new NotificationEntity(cursor.getString(notificationDateColumn), cursor.getInt(quantityColumn)));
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
    
    @Override
    public void delete(final NotificationEntity notificationEntity) {
        this.database.b();
        this.database.c();
        try {
            this.deletionAdapter.f(notificationEntity);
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
    public v1.c.i<List<NotificationEntity>> getAll() {
        final q1.x.i query = q1.x.i.g("SELECT * from charge_token_ordered", 0);
        return q1.x.k.a(this.database, false, new String[] { "charge_token_ordered" }, (Callable<List<NotificationEntity>>)new Callable<List<NotificationEntity>>() {
            @Override
            public List<NotificationEntity> call() {
                final Cursor cursor = q1.x.p.b.a(TokenOrderedDaoImpl.this.database, query, false, null);
                try {
                    final int notificationDateColumn = q1.w.a.H(cursor, "notificationDate");
                    final int quantityColumn = q1.w.a.H(cursor, "quantityChargeTokenSaved");
                    final ArrayList<NotificationEntity> list = new ArrayList<NotificationEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new NotificationEntity(cursor.getString(notificationDateColumn), cursor.getInt(quantityColumn)));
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
}
