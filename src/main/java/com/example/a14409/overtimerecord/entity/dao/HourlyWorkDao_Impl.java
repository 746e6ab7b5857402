/*
 * Implements HourlyWorkDao on a RoomDatabase. The constructor builds three statement adapters for
 * insert, delete and update. The query methods bind arguments, run SQL and copy each cursor row
 * into a new HourlyWorkBean. Dates pass through DateConverter as epoch milliseconds and prices
 * through BigDecimalConverter as two-decimal text, on both writes and reads. Each write runs in
 * its own transaction, which is marked successful only if the adapter call returns without
 * throwing. Each read closes its cursor and releases its pooled query in a finally block.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.example.a14409.overtimerecord.entity.converter.BigDecimalConverter;
import com.example.a14409.overtimerecord.entity.converter.DateConverter;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class HourlyWorkDao_Impl implements HourlyWorkDao {
  // Database that the adapters and queries share; every transaction and cursor comes from it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfHourlyWorkBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHourlyWorkBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfHourlyWorkBean;

  // Converter instances shared by all bind and read paths in this class.
  private final DateConverter __dateConverter = new DateConverter();

  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  public HourlyWorkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: nullif(?, 0) writes an id of 0 as NULL so the database can assign the key,
    // while a nonzero id is inserted as given. OR ABORT makes the statement fail on a constraint
    // conflict such as a duplicate id.
    this.__insertionAdapterOfHourlyWorkBean = new EntityInsertionAdapter<HourlyWorkBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `HourlyWorkBean`(`id`,`time`,`price`,`workTime`,`remake`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyWorkBean value) {
        // Bind positions 1 to 5 must follow the column order in createQuery.
        stmt.bindLong(1, value.getId());
        // dToL throws NullPointerException on a null time, so every inserted bean needs a time.
        final Long _tmp = __dateConverter.dToL(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // The price is rounded to two places before it is stored, so 12.345 is written as "12.35";
        // a null price throws just as a null time does.
        final String _tmp_1 = __bigDecimalConverter.decimalToString(value.getPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // workTime is a primitive float, bound as a double with no null case.
        stmt.bindDouble(4, value.getWorkTime());
        if (value.getRemake() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemake());
        }
      }
    };
    // Delete adapter matches on id alone; the other fields of the bean passed in are not used.
    this.__deletionAdapterOfHourlyWorkBean = new EntityDeletionOrUpdateAdapter<HourlyWorkBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HourlyWorkBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyWorkBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter rewrites every column on the row whose id equals the bean's id; position 6
    // binds the WHERE clause.
    this.__updateAdapterOfHourlyWorkBean = new EntityDeletionOrUpdateAdapter<HourlyWorkBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `HourlyWorkBean` SET `id` = ?,`time` = ?,`price` = ?,`workTime` = ?,`remake` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyWorkBean value) {
        stmt.bindLong(1, value.getId());
        final Long _tmp = __dateConverter.dToL(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final String _tmp_1 = __bigDecimalConverter.decimalToString(value.getPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        stmt.bindDouble(4, value.getWorkTime());
        if (value.getRemake() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemake());
        }
        // Same id as position 1, so the id column keeps its value.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(HourlyWorkBean hourlyWorkBean) {
    // insertAndReturnId yields the new row id; if it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the transaction back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfHourlyWorkBean.insertAndReturnId(hourlyWorkBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void del(HourlyWorkBean hourlyWorkBean) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so a caller cannot tell whether a matching
      // row existed.
      __deletionAdapterOfHourlyWorkBean.handle(hourlyWorkBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int upDate(HourlyWorkBean hourlyWorkBean) {
    // Returns the number of rows updated: 0 when no row has the bean's id.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfHourlyWorkBean.handle(hourlyWorkBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HourlyWorkBean selectId(long id) {
    final String _sql = "SELECT * FROM HourlyWorkBean WHERE id=?";
    // Acquires a pooled query with one argument slot; release in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up once by name; getColumnIndexOrThrow throws if the result
      // lacks any of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfWorkTime = _cursor.getColumnIndexOrThrow("workTime");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
      final HourlyWorkBean _result;
      // Only the first row is read; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new HourlyWorkBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final java.util.Date _tmpTime;
        final Long _tmp;
        // A NULL time becomes a null Long, which lToD cannot unbox, so reading a row with no time
        // throws.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTime);
        }
        _tmpTime = __dateConverter.lToD(_tmp);
        _result.setTime(_tmpTime);
        final java.math.BigDecimal _tmpPrice;
        final String _tmp_1;
        // A NULL price yields a null string, which Double.valueOf rejects.
        _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
        // The text round-trips through a double, so "12.35" comes back as
        // BigDecimal.valueOf(12.35), whose scale follows the double's shortest decimal form.
        _tmpPrice = __bigDecimalConverter.stringToDecimal(_tmp_1);
        _result.setPrice(_tmpPrice);
        final float _tmpWorkTime;
        // workTime is read as a float, matching how the bean holds it.
        _tmpWorkTime = _cursor.getFloat(_cursorIndexOfWorkTime);
        _result.setWorkTime(_tmpWorkTime);
        final String _tmpRemake;
        _tmpRemake = _cursor.getString(_cursorIndexOfRemake);
        _result.setRemake(_tmpRemake);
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
  public List<HourlyWorkBean> selectTimeSpace(long startTime, long endTime) {
    // Both bounds are exclusive: with startTime 1000 and endTime 2000, only times 1001 through
    // 1999 are returned.
    final String _sql = "SELECT * FROM HourlyWorkBean WHERE time > ? AND time < ? ORDER BY time DESC";
    // Two argument slots, bound in the same order as the placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfWorkTime = _cursor.getColumnIndexOrThrow("workTime");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
      // Capacity is set from the row count; an empty result gives an empty list rather than null.
      final List<HourlyWorkBean> _result = new ArrayList<HourlyWorkBean>(_cursor.getCount());
      // Each row is mapped exactly as in selectId, with the same failure on a NULL time or price.
      while(_cursor.moveToNext()) {
        final HourlyWorkBean _item;
        _item = new HourlyWorkBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final java.util.Date _tmpTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTime);
        }
        _tmpTime = __dateConverter.lToD(_tmp);
        _item.setTime(_tmpTime);
        final java.math.BigDecimal _tmpPrice;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
        _tmpPrice = __bigDecimalConverter.stringToDecimal(_tmp_1);
        _item.setPrice(_tmpPrice);
        final float _tmpWorkTime;
        _tmpWorkTime = _cursor.getFloat(_cursorIndexOfWorkTime);
        _item.setWorkTime(_tmpWorkTime);
        final String _tmpRemake;
        _tmpRemake = _cursor.getString(_cursorIndexOfRemake);
        _item.setRemake(_tmpRemake);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HourlyWorkBean> select() {
    final String _sql = "SELECT * FROM HourlyWorkBean  ORDER BY time DESC";
    // Zero argument slots, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfWorkTime = _cursor.getColumnIndexOrThrow("workTime");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
      final List<HourlyWorkBean> _result = new ArrayList<HourlyWorkBean>(_cursor.getCount());
      // Same row mapping as selectTimeSpace, over every row of the table.
      while(_cursor.moveToNext()) {
        final HourlyWorkBean _item;
        _item = new HourlyWorkBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final java.util.Date _tmpTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTime);
        }
        _tmpTime = __dateConverter.lToD(_tmp);
        _item.setTime(_tmpTime);
        final java.math.BigDecimal _tmpPrice;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPrice);
        _tmpPrice = __bigDecimalConverter.stringToDecimal(_tmp_1);
        _item.setPrice(_tmpPrice);
        final float _tmpWorkTime;
        _tmpWorkTime = _cursor.getFloat(_cursorIndexOfWorkTime);
        _item.setWorkTime(_tmpWorkTime);
        final String _tmpRemake;
        _tmpRemake = _cursor.getString(_cursorIndexOfRemake);
        _item.setRemake(_tmpRemake);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
