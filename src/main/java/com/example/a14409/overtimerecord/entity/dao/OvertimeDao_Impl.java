/*
 * Maps Overtime objects to and from rows of the SQLite table `Overtime` through a Room
 * RoomDatabase. The constructor builds three statement adapters (insert, delete by OvertimeId,
 * full-row update) that share one DateConverter for the date column. Each write method runs its
 * adapter call inside a transaction that commits only when the call returns normally. Each read
 * acquires a pooled RoomSQLiteQuery, binds arguments by 1-based position, walks the Cursor and
 * builds Overtime objects field by field, then closes the cursor and releases the query in a
 * finally block. Column positions in the write statements and column names in the reads must stay
 * in step with the Overtime fields and the table.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.example.a14409.overtimerecord.entity.converter.DateConverter;
import com.example.a14409.overtimerecord.entity.original.Overtime;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OvertimeDao over the single RoomDatabase passed to the constructor, and runs every
 * statement against that database.
 */
public class OvertimeDao_Impl implements OvertimeDao {
    /**
     * Every method queries through this database, and each write method brackets its work with its
     * beginTransaction and endTransaction.
     */
    private final RoomDatabase __db;

    /**
     * Compiles the SQL from createQuery and fills it through bind for each Overtime inserted.
     */
    private final EntityInsertionAdapter __insertionAdapterOfOvertime;

    /**
     * Deletes by primary key only, so the other fields of the passed Overtime play no part.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOvertime;

    /**
     * Rewrites every column of the row whose OvertimeId matches the object's own id.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfOvertime;

    /**
     * All three adapters and every read share this converter, so the date column is written with
     * dToL and read back with lToD. The startTime and endTime longs given to the range queries are
     * compared against these stored values, so they must be in the same form that dToL produces.
     */
    private final DateConverter __dateConverter = new DateConverter();

    public OvertimeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // createQuery supplies the SQL, and bind fills its placeholders for each object; the
        // numbers used in bind must match the order of the column list.
        this.__insertionAdapterOfOvertime = new EntityInsertionAdapter<Overtime>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement with an exception
                // instead of replacing or skipping the row. bind fills the twelve placeholders in
                // the column order listed here.
                return "INSERT OR ABORT INTO `Overtime`(`OvertimeId`,`date`,`hour`,`minute`,`multiple`,`time`,`classes`,`priceSubsidy`,`remake`,`type`,`vacation`,`hourMoney`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Overtime value) {
                // A null OvertimeId is written as SQL NULL, and a non-null one is bound as a long
                // at position 1.
                if (value.OvertimeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.OvertimeId);
                }
                // The date goes through dToL first, and a null result is bound as NULL. Such a row
                // never falls inside the date ranges of the select queries, because any comparison
                // with NULL is not true.
                final Long _tmp;
                _tmp = __dateConverter.dToL(value.date);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                // hour and minute are bound with bindLong and no null check, at positions 3 and 4.
                stmt.bindLong(3, value.hour);
                stmt.bindLong(4, value.minute);
                // From here to vacation, each text field follows the same rule: null becomes SQL
                // NULL, and anything else is bound as a string at its fixed position.
                if (value.multiple == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.multiple);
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
                if (value.priceSubsidy == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.priceSubsidy);
                }
                if (value.remake == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.remake);
                }
                if (value.type == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.type);
                }
                if (value.vacation == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.vacation);
                }
                // hourMoney fills the last placeholder, 12, and the reads later take it back with
                // getInt.
                stmt.bindLong(12, value.hourMoney);
            }
        };
        // Its bind fills a single placeholder, the key, taken from each Overtime handed to handle
        // or handleMultiple.
        this.__deletionAdapterOfOvertime = new EntityDeletionOrUpdateAdapter<Overtime>(__db) {
            @Override
            public String createQuery() {
                // Only the key finds the row. A bean whose OvertimeId is null binds NULL and,
                // since = NULL is never true, deletes nothing.
                return "DELETE FROM `Overtime` WHERE `OvertimeId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Overtime value) {
                if (value.OvertimeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.OvertimeId);
                }
            }
        };
        // Shares the field-to-position rules of the insert adapter and adds the key a second time
        // for the WHERE clause.
        this.__updateAdapterOfOvertime = new EntityDeletionOrUpdateAdapter<Overtime>(__db) {
            @Override
            public String createQuery() {
                // The SET list has twelve placeholders in the same order as the insert, plus a
                // thirteenth for the WHERE key. OR ABORT fails the statement on a constraint
                // conflict.
                return "UPDATE OR ABORT `Overtime` SET `OvertimeId` = ?,`date` = ?,`hour` = ?,`minute` = ?,`multiple` = ?,`time` = ?,`classes` = ?,`priceSubsidy` = ?,`remake` = ?,`type` = ?,`vacation` = ?,`hourMoney` = ? WHERE `OvertimeId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Overtime value) {
                // Positions 1 to 12 are bound exactly as in the insert adapter, so any change to
                // the columns must be made in both bind methods.
                if (value.OvertimeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.OvertimeId);
                }
                final Long _tmp;
                _tmp = __dateConverter.dToL(value.date);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                stmt.bindLong(3, value.hour);
                stmt.bindLong(4, value.minute);
                if (value.multiple == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.multiple);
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
                if (value.priceSubsidy == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.priceSubsidy);
                }
                if (value.remake == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.remake);
                }
                if (value.type == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.type);
                }
                if (value.vacation == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.vacation);
                }
                stmt.bindLong(12, value.hourMoney);
                // The same OvertimeId fills the WHERE placeholder, so the key is set to its own
                // value and the row is matched by it. A null id matches no row, and the update
                // then changes nothing.
                if (value.OvertimeId == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.OvertimeId);
                }
            }
        };
    }

    @Override
    public List<Long> insert(final List<Overtime> bean) {
        // Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row of this call.
        __db.beginTransaction();
        try {
            // Returns one new row id per element, in the order of the list.
            List<Long> _result = __insertionAdapterOfOvertime.insertAndReturnIdsList(bean);
            // Marking success must come after the insert and before endTransaction in the finally
            // block; without it, the finally block would roll the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final Overtime bean) {
        // The single-row insert uses the same commit-or-roll-back pattern as the list version.
        __db.beginTransaction();
        try {
            // insertAndReturnId returns the SQLite row id of the new row.
            long _result = __insertionAdapterOfOvertime.insertAndReturnId(bean);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void del(final Overtime bean) {
        __db.beginTransaction();
        try {
            // handle binds only the key, so the rest of bean doesn't change which row is deleted.
            __deletionAdapterOfOvertime.handle(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void del(final List<Overtime> beans) {
        __db.beginTransaction();
        try {
            // All deletes for the list run in one transaction, so an exception partway through
            // keeps none of them.
            __deletionAdapterOfOvertime.handleMultiple(beans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int upDate(final Overtime bean) {
        // _total holds the count of changed rows that handle returns, so a result of 0 means no
        // row had the bean's OvertimeId.
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfOvertime.handle(bean);
            // The transaction is marked successful before the return value leaves the try block,
            // and endTransaction then commits it.
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Overtime selectId(long id) {
        // Looks up a row by id. The placeholder is bound from a primitive long, so this method
        // can't search for a NULL id.
        final String _sql = "SELECT * FROM Overtime WHERE OvertimeId=?";
        // acquire takes a query object sized for one argument from Room's pool, and the finally
        // block releases it so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // query runs the statement and hands back a cursor that this method owns and must close.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws when the result lacks a column, so renaming a column
            // breaks every read that names it.
            final int _cursorIndexOfOvertimeId = _cursor.getColumnIndexOrThrow("OvertimeId");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
            final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
            final int _cursorIndexOfMultiple = _cursor.getColumnIndexOrThrow("multiple");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
            final int _cursorIndexOfPriceSubsidy = _cursor.getColumnIndexOrThrow("priceSubsidy");
            final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfVacation = _cursor.getColumnIndexOrThrow("vacation");
            final int _cursorIndexOfHourMoney = _cursor.getColumnIndexOrThrow("hourMoney");
            final Overtime _result;
            // Only the first row is read. If the id matches nothing, the method returns null
            // rather than an empty object.
            if(_cursor.moveToFirst()) {
                _result = new Overtime();
                // isNull keeps a NULL id as a null Long instead of reading it as a number.
                if (_cursor.isNull(_cursorIndexOfOvertimeId)) {
                    _result.OvertimeId = null;
                } else {
                    _result.OvertimeId = _cursor.getLong(_cursorIndexOfOvertimeId);
                }
                // The stored long, or null for a NULL column, is passed to lToD, which builds the
                // value of the date field.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _result.date = __dateConverter.lToD(_tmp);
                // hour, minute and hourMoney are read with getInt and no null check, while the
                // text fields take getString directly.
                _result.hour = _cursor.getInt(_cursorIndexOfHour);
                _result.minute = _cursor.getInt(_cursorIndexOfMinute);
                _result.multiple = _cursor.getString(_cursorIndexOfMultiple);
                _result.time = _cursor.getString(_cursorIndexOfTime);
                _result.classes = _cursor.getString(_cursorIndexOfClasses);
                _result.priceSubsidy = _cursor.getString(_cursorIndexOfPriceSubsidy);
                _result.remake = _cursor.getString(_cursorIndexOfRemake);
                _result.type = _cursor.getString(_cursorIndexOfType);
                _result.vacation = _cursor.getString(_cursorIndexOfVacation);
                _result.hourMoney = _cursor.getInt(_cursorIndexOfHourMoney);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both steps run even when
            // reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Overtime> selectMultiple(String multiple, long startTime, long endTime) {
        // Returns rows whose multiple equals the argument and whose date lies between startTime
        // and endTime with both ends included; for example, a range of 100 to 200 keeps dates 100
        // and 200 but not 201. With no ORDER BY, SQLite decides the row order.
        final String _sql = "SELECT * FROM Overtime WHERE multiple = ? AND date >= ? AND date <= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null multiple is bound as NULL, and since multiple = NULL is never true, the query
        // then returns an empty list.
        if (multiple == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, multiple);
        }
        // Arguments are bound by their 1-based position in the SQL text, so startTime and endTime
        // must go to the second and third placeholders in that order.
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfOvertimeId = _cursor.getColumnIndexOrThrow("OvertimeId");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
            final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
            final int _cursorIndexOfMultiple = _cursor.getColumnIndexOrThrow("multiple");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
            final int _cursorIndexOfPriceSubsidy = _cursor.getColumnIndexOrThrow("priceSubsidy");
            final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfVacation = _cursor.getColumnIndexOrThrow("vacation");
            final int _cursorIndexOfHourMoney = _cursor.getColumnIndexOrThrow("hourMoney");
            // The list is sized from the cursor's row count. When nothing matches, the loop never
            // runs and the method returns an empty list, not null.
            final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one,
            // and the loop ends once no row is left.
            while(_cursor.moveToNext()) {
                final Overtime _item;
                _item = new Overtime();
                if (_cursor.isNull(_cursorIndexOfOvertimeId)) {
                    _item.OvertimeId = null;
                } else {
                    _item.OvertimeId = _cursor.getLong(_cursorIndexOfOvertimeId);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _item.date = __dateConverter.lToD(_tmp);
                _item.hour = _cursor.getInt(_cursorIndexOfHour);
                _item.minute = _cursor.getInt(_cursorIndexOfMinute);
                _item.multiple = _cursor.getString(_cursorIndexOfMultiple);
                _item.time = _cursor.getString(_cursorIndexOfTime);
                _item.classes = _cursor.getString(_cursorIndexOfClasses);
                _item.priceSubsidy = _cursor.getString(_cursorIndexOfPriceSubsidy);
                _item.remake = _cursor.getString(_cursorIndexOfRemake);
                _item.type = _cursor.getString(_cursorIndexOfType);
                _item.vacation = _cursor.getString(_cursorIndexOfVacation);
                _item.hourMoney = _cursor.getInt(_cursorIndexOfHourMoney);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Overtime> selectType(String type, long startTime, long endTime) {
        // Applies the same inclusive date filter as selectMultiple but matches on the type column,
        // and sorts rows by date in ascending order.
        final String _sql = "SELECT * FROM Overtime WHERE type = ? AND date >= ? AND date <= ? ORDER BY date";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null type binds NULL and yields an empty list, because type = NULL matches no row.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfOvertimeId = _cursor.getColumnIndexOrThrow("OvertimeId");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
            final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
            final int _cursorIndexOfMultiple = _cursor.getColumnIndexOrThrow("multiple");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
            final int _cursorIndexOfPriceSubsidy = _cursor.getColumnIndexOrThrow("priceSubsidy");
            final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfVacation = _cursor.getColumnIndexOrThrow("vacation");
            final int _cursorIndexOfHourMoney = _cursor.getColumnIndexOrThrow("hourMoney");
            final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Overtime _item;
                _item = new Overtime();
                if (_cursor.isNull(_cursorIndexOfOvertimeId)) {
                    _item.OvertimeId = null;
                } else {
                    _item.OvertimeId = _cursor.getLong(_cursorIndexOfOvertimeId);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _item.date = __dateConverter.lToD(_tmp);
                _item.hour = _cursor.getInt(_cursorIndexOfHour);
                _item.minute = _cursor.getInt(_cursorIndexOfMinute);
                _item.multiple = _cursor.getString(_cursorIndexOfMultiple);
                _item.time = _cursor.getString(_cursorIndexOfTime);
                _item.classes = _cursor.getString(_cursorIndexOfClasses);
                _item.priceSubsidy = _cursor.getString(_cursorIndexOfPriceSubsidy);
                _item.remake = _cursor.getString(_cursorIndexOfRemake);
                _item.type = _cursor.getString(_cursorIndexOfType);
                _item.vacation = _cursor.getString(_cursorIndexOfVacation);
                _item.hourMoney = _cursor.getInt(_cursorIndexOfHourMoney);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Overtime> selectTypeLimit(String type, long startTime, long endTime, int offset,
            int limit) {
        // In SQLite, LIMIT a,b skips a rows and then returns at most b, so the fourth argument is
        // the offset and the fifth the page size. For example, offset 20 and limit 10 give the
        // 21st to 30th matching rows in date order.
        final String _sql = "SELECT * FROM Overtime WHERE type = ? AND date >= ? AND date <= ? ORDER BY date LIMIT ?,?";
        // Five placeholders are acquired, bound in order as type, startTime, endTime, offset and
        // limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 4;
        // offset and limit are ints widened to long for binding, and SQLite treats a negative
        // limit as no upper bound.
        _statement.bindLong(_argIndex, offset);
        _argIndex = 5;
        _statement.bindLong(_argIndex, limit);
        // ORDER BY date is what gives each LIMIT page a defined content. Rows that share a date
        // have no order set between them, so where they fall across a page boundary isn't fixed.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfOvertimeId = _cursor.getColumnIndexOrThrow("OvertimeId");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
            final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
            final int _cursorIndexOfMultiple = _cursor.getColumnIndexOrThrow("multiple");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
            final int _cursorIndexOfPriceSubsidy = _cursor.getColumnIndexOrThrow("priceSubsidy");
            final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfVacation = _cursor.getColumnIndexOrThrow("vacation");
            final int _cursorIndexOfHourMoney = _cursor.getColumnIndexOrThrow("hourMoney");
            final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Overtime _item;
                _item = new Overtime();
                if (_cursor.isNull(_cursorIndexOfOvertimeId)) {
                    _item.OvertimeId = null;
                } else {
                    _item.OvertimeId = _cursor.getLong(_cursorIndexOfOvertimeId);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _item.date = __dateConverter.lToD(_tmp);
                _item.hour = _cursor.getInt(_cursorIndexOfHour);
                _item.minute = _cursor.getInt(_cursorIndexOfMinute);
                _item.multiple = _cursor.getString(_cursorIndexOfMultiple);
                _item.time = _cursor.getString(_cursorIndexOfTime);
                _item.classes = _cursor.getString(_cursorIndexOfClasses);
                _item.priceSubsidy = _cursor.getString(_cursorIndexOfPriceSubsidy);
                _item.remake = _cursor.getString(_cursorIndexOfRemake);
                _item.type = _cursor.getString(_cursorIndexOfType);
                _item.vacation = _cursor.getString(_cursorIndexOfVacation);
                _item.hourMoney = _cursor.getInt(_cursorIndexOfHourMoney);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long selectTypeSize(String type, long startTime, long endTime) {
        // Counts the same rows that selectType would return, so it can size pages for
        // selectTypeLimit: 25 rows with a limit of 10 need offsets 0, 10 and 20.
        final String _sql = "SELECT COUNT(*) FROM Overtime WHERE type = ? AND date >= ? AND date <= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        final Cursor _cursor = __db.query(_statement);
        try {
            final long _result;
            // COUNT(*) yields a single row, so getLong(0) reads the total, and the 0 branch is
            // only a fallback for a cursor with no row.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Overtime> selectTimeSpace(long startTime, long endTime) {
        // Returns every row dated within the inclusive range, newest first. With no text filter,
        // rows with a NULL date are the only ones that no range can match.
        final String _sql = "SELECT * FROM Overtime WHERE date >= ? AND date <= ? ORDER BY date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfOvertimeId = _cursor.getColumnIndexOrThrow("OvertimeId");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
            final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
            final int _cursorIndexOfMultiple = _cursor.getColumnIndexOrThrow("multiple");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
            final int _cursorIndexOfPriceSubsidy = _cursor.getColumnIndexOrThrow("priceSubsidy");
            final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfVacation = _cursor.getColumnIndexOrThrow("vacation");
            final int _cursorIndexOfHourMoney = _cursor.getColumnIndexOrThrow("hourMoney");
            // An empty range, such as a startTime greater than endTime, gives an empty list.
            final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Overtime _item;
                _item = new Overtime();
                if (_cursor.isNull(_cursorIndexOfOvertimeId)) {
                    _item.OvertimeId = null;
                } else {
                    _item.OvertimeId = _cursor.getLong(_cursorIndexOfOvertimeId);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _item.date = __dateConverter.lToD(_tmp);
                _item.hour = _cursor.getInt(_cursorIndexOfHour);
                _item.minute = _cursor.getInt(_cursorIndexOfMinute);
                _item.multiple = _cursor.getString(_cursorIndexOfMultiple);
                _item.time = _cursor.getString(_cursorIndexOfTime);
                _item.classes = _cursor.getString(_cursorIndexOfClasses);
                _item.priceSubsidy = _cursor.getString(_cursorIndexOfPriceSubsidy);
                _item.remake = _cursor.getString(_cursorIndexOfRemake);
                _item.type = _cursor.getString(_cursorIndexOfType);
                _item.vacation = _cursor.getString(_cursorIndexOfVacation);
                _item.hourMoney = _cursor.getInt(_cursorIndexOfHourMoney);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Overtime> select() {
        // Reads the whole table, newest date first, and no LIMIT caps the result, so the list
        // grows with the table.
        final String _sql = "SELECT * FROM Overtime  ORDER BY date DESC";
        // The SQL has no placeholders, so the query is acquired with zero arguments and nothing is
        // bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfOvertimeId = _cursor.getColumnIndexOrThrow("OvertimeId");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
            final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
            final int _cursorIndexOfMultiple = _cursor.getColumnIndexOrThrow("multiple");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
            final int _cursorIndexOfPriceSubsidy = _cursor.getColumnIndexOrThrow("priceSubsidy");
            final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfVacation = _cursor.getColumnIndexOrThrow("vacation");
            final int _cursorIndexOfHourMoney = _cursor.getColumnIndexOrThrow("hourMoney");
            final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Overtime _item;
                _item = new Overtime();
                if (_cursor.isNull(_cursorIndexOfOvertimeId)) {
                    _item.OvertimeId = null;
                } else {
                    _item.OvertimeId = _cursor.getLong(_cursorIndexOfOvertimeId);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _item.date = __dateConverter.lToD(_tmp);
                _item.hour = _cursor.getInt(_cursorIndexOfHour);
                _item.minute = _cursor.getInt(_cursorIndexOfMinute);
                _item.multiple = _cursor.getString(_cursorIndexOfMultiple);
                _item.time = _cursor.getString(_cursorIndexOfTime);
                _item.classes = _cursor.getString(_cursorIndexOfClasses);
                _item.priceSubsidy = _cursor.getString(_cursorIndexOfPriceSubsidy);
                _item.remake = _cursor.getString(_cursorIndexOfRemake);
                _item.type = _cursor.getString(_cursorIndexOfType);
                _item.vacation = _cursor.getString(_cursorIndexOfVacation);
                _item.hourMoney = _cursor.getInt(_cursorIndexOfHourMoney);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long size() {
        // Counts every row in the table, including rows whose date is NULL, unlike the
        // date-filtered counts.
        final String _sql = "SELECT count(*) FROM Overtime";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final long _result;
            if(_cursor.moveToFirst()) {
                // Column 0 is the only column, the count itself.
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long sizeFromClasses(String classes, long startTime, long endTime) {
        // Unlike selectTypeSize, this count puts the date bounds first, so startTime, endTime and
        // classes bind to positions 1, 2 and 3. SQLite treats == the same as =.
        final String _sql = "SELECT count(*) FROM Overtime WHERE  date >= ? AND date <= ? AND classes == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 3;
        // A null classes binds NULL, and the count is then 0, because classes == NULL is never
        // true.
        if (classes == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, classes);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final long _result;
            // getLong(0) reads the count, and the 0 fallback applies only if the cursor has no
            // row.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
