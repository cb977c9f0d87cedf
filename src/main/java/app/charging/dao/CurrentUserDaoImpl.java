/*
 * Stores IdHolder records in the current_user table, whose single id column holds the holder's id
 * converted to a Long by idConverter. The constructor builds one insertion adapter and one
 * deletion adapter, and both bind the same way: convert the id, then bind NULL if the converter
 * returns null, otherwise bind the long. Each write runs in its own transaction. getAll acquires a
 * fresh query per call and maps every row back into a new IdHolder through the same converter.
 */
package app.charging.dao;

import android.database.Cursor;

import app.converter2.UserIdConverter;
import entity.model.IdHolder;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentUserDaoImpl implements CurrentUserDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<IdHolder> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<IdHolder> deletionAdapter;

    public final UserIdConverter idConverter = new UserIdConverter();

    public CurrentUserDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<IdHolder>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement with an error instead of
                // replacing the existing row, so insert then ends its transaction without marking
                // it successful.
                return "INSERT OR ABORT INTO `current_user` (`id`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdHolder value) {
                final Long _tmp = idConverter.fromUserId(value.id);
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<IdHolder>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on id alone; when the converter yields null, NULL is bound and
                // the comparison is never true in SQL, so nothing is deleted.
                return "DELETE FROM `current_user` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdHolder value) {
                final Long _tmp = idConverter.fromUserId(value.id);
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
            }
        };
    }

    @Override
    public void insert(final IdHolder id) {
        // The transaction wraps the single write so that setTransactionSuccessful is reached only
        // if the adapter did not throw; otherwise endTransaction in finally rolls it back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(id);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final IdHolder id) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(id);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable<List<IdHolder>> getAll() {
        final String _sql = "SELECT * FROM current_user";
        // The query has no placeholders, hence zero bind arguments; it is released only from the
        // callable's finalize, so it stays held for as long as that callable is reachable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return q1.x.k.a(this.database, false, new String[]{"current_user"},
            new Callable<List<IdHolder>>() {
                // Releases the query once the callable is no longer used.
                @Override
                public void finalize() {
                    _statement.release();
                }

                @Override
                public List<IdHolder> call() {
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        // The list is presized to the row count, and an empty table yields an
                        // empty list rather than null.
                        final List<IdHolder> _result = new ArrayList<IdHolder>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final IdHolder _item;
                            final Long _tmp;
                            _tmp = _cursor.isNull(_cursorIndexOfItemId)
                                ? null
                                : _cursor.getLong(_cursorIndexOfItemId);
                            _item = new IdHolder();
                            // A NULL column is passed to toUserId as null, mirroring the bindNull
                            // path used on writes.
                            _item.id = idConverter.toUserId(_tmp);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        // Closing in finally releases the cursor even when a column lookup throws.
                        _cursor.close();
                    }
                }
            });
    }
}
