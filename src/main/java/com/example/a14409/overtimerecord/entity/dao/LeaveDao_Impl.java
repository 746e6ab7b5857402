/*
 * Stores and reads Leave beans in the Leave table of a RoomDatabase for LeaveDao callers. The
 * constructor builds three statement adapters, one each for insert, delete and full-row update,
 * and the delete and update adapters find rows by LeaveId. insert, del and upDate each run one
 * adapter inside its own transaction. selectId, selectTimeSpace and select run a SELECT through a
 * pooled RoomSQLiteQuery and copy every column of each cursor row into a new Leave. One
 * DateConverter turns date into a nullable long when binding and back when reading, so the two
 * directions must stay paired.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.example.a14409.overtimerecord.entity.converter.DateConverter;
import com.example.a14409.overtimerecord.entity.original.Leave;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class LeaveDao_Impl implements LeaveDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfLeave;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLeave;
    /**
     * The update adapter binds the bean's LeaveId twice, once as a SET value and once in WHERE, so
     * the row it rewrites is the one holding that id.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfLeave;
    /**
     * The insert, update and read paths all share this converter, so any change to how dToL
     * encodes a date must be matched in lToD, or stored rows will read back differently.
     */
    private final DateConverter __dateConverter = new DateConverter();
    public LeaveDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLeave = new EntityInsertionAdapter<Leave>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in place of a LeaveId of 0. For example, a fresh bean
                // with LeaveId 0 is inserted with NULL there, while LeaveId 7 is written as 7. OR
                // ABORT makes a constraint clash throw instead of writing the row.
                return "INSERT OR ABORT INTO `Leave`(`LeaveId`,`date`,`hour`,`minute`,`type`,`time`,`classes`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Leave value) {
                stmt.bindLong(1, value.LeaveId);
                final Long _tmp;
                // dToL may yield null, which is bound as SQL NULL; passing a null Long to bindLong
                // would fail on unboxing.
                _tmp = __dateConverter.dToL(value.date);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                stmt.bindLong(3, value.hour);
                stmt.bindLong(4, value.minute);
                // bindString does not take null, so a null type, time or classes is bound as SQL
                // NULL instead; the same pattern covers all three string columns.
                if (value.type == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.type);
                }
                if (value.time == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.time);
                }
                if (value.classes == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.classes);
                }
            }
        };
        this.__deletionAdapterOfLeave = new EntityDeletionOrUpdateAdapter<Leave>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Leave` WHERE `LeaveId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Leave value) {
                // Only LeaveId is bound, so the delete matches by id alone and ignores the bean's
                // other fields; a bean whose id matches no row deletes nothing.
                stmt.bindLong(1, value.LeaveId);
            }
        };
        this.__updateAdapterOfLeave = new EntityDeletionOrUpdateAdapter<Leave>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Leave` SET `LeaveId` = ?,`date` = ?,`hour` = ?,`minute` = ?,`type` = ?,`time` = ?,`classes` = ? WHERE `LeaveId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Leave value) {
                stmt.bindLong(1, value.LeaveId);
                final Long _tmp;
                _tmp = __dateConverter.dToL(value.date);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                stmt.bindLong(3, value.hour);
                stmt.bindLong(4, value.minute);
                if (value.type == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.type);
                }
                if (value.time == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.time);
                }
                if (value.classes == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.classes);
                }
                // The ninth placeholder is the WHERE key and takes the same LeaveId as the SET, so
                // upDate only rewrites an existing row and never moves it to another id.
                stmt.bindLong(8, value.LeaveId);
            }
        };
    }

    @Override
    public long insert(Leave bean) {
        // setTransactionSuccessful is reached only if the adapter returns. endTransaction in
        // finally then commits, or rolls the write back when an exception escapes.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfLeave.insertAndReturnId(bean);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void del(Leave bean) {
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed, but del drops it, so callers cannot tell
            // a missing row from a deleted one.
            __deletionAdapterOfLeave.handle(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int upDate(Leave bean) {
        // _total starts at 0 and takes the row count from handle: the number of rows whose LeaveId
        // matched, or 0 when none did.
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfLeave.handle(bean);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Leave selectId(long leaveid) {
        final String _sql = "SELECT * FROM Leave WHERE LeaveId=?";
        // acquire takes a query object from a shared pool, and the finally block must release it
        // after the cursor closes so it can be reused; the 1 is the number of placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, leaveid);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once by name before any row is read;
            // getColumnIndexOrThrow throws if the table lacks one of these columns.
            final int _cursorIndexOfLeaveId = _cursor.getColumnIndexOrThrow("LeaveId");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
            final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
            final Leave _result;
            // Only the first row is read. When the cursor is empty, the method returns null rather
            // than an empty Leave.
            if(_cursor.moveToFirst()) {
                _result = new Leave();
                _result.LeaveId = _cursor.getLong(_cursorIndexOfLeaveId);
                final Long _tmp;
                // The date column is checked for NULL first, so lToD receives null instead of a
                // number for a missing date.
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _result.date = __dateConverter.lToD(_tmp);
                _result.hour = _cursor.getInt(_cursorIndexOfHour);
                _result.minute = _cursor.getInt(_cursorIndexOfMinute);
                _result.type = _cursor.getString(_cursorIndexOfType);
                _result.time = _cursor.getString(_cursorIndexOfTime);
                _result.classes = _cursor.getString(_cursorIndexOfClasses);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Leave> selectTimeSpace(long startTime, long endTime) {
        // Both bounds are strict, so a row whose time equals startTime or endTime is left out.
        // Rows come back ordered by time, highest first.
        final String _sql = "SELECT * FROM Leave WHERE time > ? AND time < ? ORDER BY time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfLeaveId = _cursor.getColumnIndexOrThrow("LeaveId");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
            final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
            // The list is presized to the row count and stays empty, not null, when nothing
            // matches.
            final List<Leave> _result = new ArrayList<Leave>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Leave _item;
                _item = new Leave();
                _item.LeaveId = _cursor.getLong(_cursorIndexOfLeaveId);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _item.date = __dateConverter.lToD(_tmp);
                _item.hour = _cursor.getInt(_cursorIndexOfHour);
                _item.minute = _cursor.getInt(_cursorIndexOfMinute);
                _item.type = _cursor.getString(_cursorIndexOfType);
                _item.time = _cursor.getString(_cursorIndexOfTime);
                _item.classes = _cursor.getString(_cursorIndexOfClasses);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Leave> select() {
        // With no placeholders, acquire is given 0 arguments, and the whole table comes back
        // ordered by time, highest first.
        final String _sql = "SELECT * FROM Leave  ORDER BY time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfLeaveId = _cursor.getColumnIndexOrThrow("LeaveId");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
            final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
            final List<Leave> _result = new ArrayList<Leave>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Leave _item;
                _item = new Leave();
                _item.LeaveId = _cursor.getLong(_cursorIndexOfLeaveId);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _item.date = __dateConverter.lToD(_tmp);
                _item.hour = _cursor.getInt(_cursorIndexOfHour);
                _item.minute = _cursor.getInt(_cursorIndexOfMinute);
                _item.type = _cursor.getString(_cursorIndexOfType);
                _item.time = _cursor.getString(_cursorIndexOfTime);
                _item.classes = _cursor.getString(_cursorIndexOfClasses);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
