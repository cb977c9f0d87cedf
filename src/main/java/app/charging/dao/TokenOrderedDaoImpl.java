/*
 * Keeps NotificationEntity rows, each a notification date string with a saved token count, in the
 * charge_token_ordered table through Room. Inserts use INSERT OR ABORT, deletes are keyed on
 * notificationDate, and deleteAll empties the table through a shared statement. Each write runs in
 * its own transaction. The two read methods differ only in their query: getAll selects every row
 * and getByNotificationDate filters with LIKE. Both map rows the same way inside a callable handed
 * to q1.x.k.a.
 */
package app.charging.dao;

import android.database.Cursor;

import entity.model.NotificationEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenOrderedDaoImpl implements TokenOrderedDao
{
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<NotificationEntity> deletionAdapter;
    public final SharedSQLiteStatement deleteAllQuery;
    public final EntityInsertionAdapter<NotificationEntity> insertionAdapter;
    
    public TokenOrderedDaoImpl(final RoomDatabase database) {
        new AtomicBoolean(false);
        this.database = database;
        // With INSERT OR ABORT, a row that conflicts on a unique key makes the insert throw
        // instead of replacing the stored row, and insert's transaction is then rolled back.
        this.insertionAdapter = new EntityInsertionAdapter<NotificationEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `charge_token_ordered` (`notificationDate`,`quantityChargeTokenSaved`) VALUES (?,?)";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement statement, final NotificationEntity notificationEntity) {
                if (notificationEntity.notificationDate == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, notificationEntity.notificationDate);
                }
                // The count is bound as a long here, and both read methods read it back with
                // getInt.
                statement.bindLong(2, (long)notificationEntity.count);
            }
        };
        // Only notificationDate is bound, so deleting one entity removes every row with that date,
        // whatever its count.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NotificationEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `charge_token_ordered` WHERE `notificationDate` = ?";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement statement, final NotificationEntity notificationEntity) {
                // A null date binds NULL. Since notificationDate = NULL matches no row, nothing is
                // deleted.
                if (notificationEntity.notificationDate == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, notificationEntity.notificationDate);
                }
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM charge_token_ordered";
            }
        };
    }
    
    @Override
    public void insert(final NotificationEntity notificationEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The row is committed only if the insert returns. A conflict throws before
            // setTransactionSuccessful is reached.
            this.insertionAdapter.insert(notificationEntity);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
    
    @Override
    public Flowable<List<NotificationEntity>> getByNotificationDate(final String notificationDate) {
        // The argument is a LIKE pattern, not an exact value: % and _ are wildcards, so "ab%"
        // matches every date that begins with ab. SQLite's LIKE ignores case for ASCII letters. A
        // null argument binds NULL and yields no rows.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from charge_token_ordered WHERE notificationDate LIKE ?", 1);
        if (notificationDate == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, notificationDate);
        }
        // This row mapping is the same as getAll's, so any change to the table's columns must be
        // made in both callables.
        return q1.x.k.a(this.database, false, new String[] { "charge_token_ordered" }, (Callable<List<NotificationEntity>>)new Callable<List<NotificationEntity>>() {
            @Override
            public List<NotificationEntity> call() {
                final Cursor cursor = DBUtil.query(TokenOrderedDaoImpl.this.database, query, false, null);
                try {
                    final int notificationDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "notificationDate");
                    final int quantityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quantityChargeTokenSaved");
                    final ArrayList<NotificationEntity> list = new ArrayList<NotificationEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL quantity reads as 0 through getInt, while a NULL date stays null.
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
                // The query is released only when the callable is collected, so every run of call
                // reuses the same bound pattern.
                query.release();
            }
        });
    }
    
    @Override
    public void delete(final NotificationEntity notificationEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If the entity's date matches no row, nothing is deleted and no error is raised.
            this.deletionAdapter.handle(notificationEntity);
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
    public Flowable<List<NotificationEntity>> getAll() {
        // No arguments are bound. The query is reused by each run of the callable until finalize
        // releases it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from charge_token_ordered", 0);
        return q1.x.k.a(this.database, false, new String[] { "charge_token_ordered" }, (Callable<List<NotificationEntity>>)new Callable<List<NotificationEntity>>() {
            @Override
            public List<NotificationEntity> call() {
                final Cursor cursor = DBUtil.query(TokenOrderedDaoImpl.this.database, query, false, null);
                try {
                    final int notificationDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "notificationDate");
                    final int quantityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quantityChargeTokenSaved");
                    // The list is presized to the row count, so an empty table gives an empty
                    // list, never null.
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
                query.release();
            }
        });
    }
}
