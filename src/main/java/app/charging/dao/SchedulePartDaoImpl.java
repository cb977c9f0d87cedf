/*
 * Keeps schedule parts in the schedule_part table, with columns uid, daysOfTheWeek, startTime,
 * endTime and isActive. The constructor builds a shared DELETE statement and an INSERT OR REPLACE
 * adapter; deleteAll and insert each run in their own transaction. replace wraps the inherited
 * deleteAll-then-insert sequence in an outer transaction so that both steps commit together.
 * getAll reads every row back into SchedulePartEntity objects, using idConverter for the uid
 * column in both directions.
 */
package app.charging.dao;

import android.database.Cursor;

import app.converter2.UserIdConverter;
import entity.model.SchedulePartEntity;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SchedulePartDaoImpl extends SchedulePartDao {
    public final RoomDatabase database;

    public final SharedSQLiteStatement deleteAllStatement;

    public final EntityInsertionAdapter<SchedulePartEntity> insertionAdapter;

    public final UserIdConverter idConverter = new UserIdConverter();

    public SchedulePartDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM schedule_part";
            }
        };
        this.insertionAdapter = new EntityInsertionAdapter<SchedulePartEntity>(__db) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict SQLite removes the clashing row and inserts this one,
                // so an entity whose uid already exists overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `schedule_part` (`uid`,`daysOfTheWeek`,`startTime`,`endTime`,`isActive`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SchedulePartEntity value) {
                // The uid column takes value.id through the converter; a null result is bound as
                // NULL.
                final Long _tmp = idConverter.fromUserId(value.id);
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
                if (value.daysOfTheWeek == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.daysOfTheWeek);
                }
                // startTime and endTime are bound as longs. SQLite has no boolean type, so
                // isActive is stored as 1 for true and 0 for false.
                stmt.bindLong(3, value.startTime);
                stmt.bindLong(4, value.endTime);
                final int _tmp_1;
                _tmp_1 = value.isActive ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
            }
        };
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void insert(final List<SchedulePartEntity> schedulePartEntities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter inserts each element of the list inside this one transaction; if any
            // insert throws, setTransactionSuccessful is skipped and none of the rows from this
            // call are kept.
            this.insertionAdapter.insert(schedulePartEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable<List<SchedulePartEntity>> getAll() {
        final String _sql = "SELECT * FROM schedule_part";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return q1.x.k.a(this.database, false, new String[]{"schedule_part"},
            new Callable<List<SchedulePartEntity>>() {
                // Releases the query once the callable is no longer used.
                @Override
                public void finalize() {
                    _statement.release();
                }

                @Override
                public List<SchedulePartEntity> call() {
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        // Each column index is looked up by name once, before the loop, and the
                        // lookup throws if a column is absent from the result.
                        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                        final int _cursorIndexOfDaysOfTheWeek =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfTheWeek");
                        final int _cursorIndexOfStartTime =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                        final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                        final List<SchedulePartEntity> _result =
                            new ArrayList<SchedulePartEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final SchedulePartEntity _item;
                            final String _tmpDaysOfTheWeek;
                            // getString gives null for a NULL column, which matches the bindNull
                            // path used when daysOfTheWeek is null.
                            _tmpDaysOfTheWeek = _cursor.getString(_cursorIndexOfDaysOfTheWeek);
                            final int _tmpStartTime;
                            _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
                            final int _tmpEndTime;
                            _tmpEndTime = _cursor.getInt(_cursorIndexOfEndTime);
                            final boolean _tmpIsActive;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                            // Any non-zero stored value reads as true, so the 1 written for an
                            // active part comes back as true and 0 as false.
                            _tmpIsActive = _tmp != 0;
                            _item = new SchedulePartEntity(_tmpDaysOfTheWeek,
                                _tmpStartTime, _tmpEndTime, _tmpIsActive);
                            final Long _tmp_1;
                            _tmp_1 = _cursor.isNull(_cursorIndexOfItemId)
                                ? null
                                : _cursor.getLong(_cursorIndexOfItemId);
                            // The constructor takes no id, so the uid is converted and assigned
                            // afterwards; a NULL uid reaches toUserId as null.
                            _item.id = idConverter.toUserId(_tmp_1);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                }
            });
    }

    @Override
    public void replace(List<SchedulePartEntity> entities) {
        // The transactions that deleteAll and insert begin nest inside this one, so the delete
        // does not commit on its own. If insert throws, the outer transaction ends unsuccessful
        // and the cleared rows are kept.
        this.database.beginTransaction();
        try {
            super.replace(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
