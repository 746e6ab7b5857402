/*
 * Stores and reads WageStatistics beans in the WageStatistics table of a RoomDatabase for
 * WageStatisticsDao callers. All eight fields are strings, and monthtime is the key that the
 * delete, update and single-row lookup match on. The constructor builds an insert adapter that
 * replaces on conflict and two adapters keyed by monthtime; insert, del and upDate each run one
 * adapter in its own transaction. Both select methods copy every column of each cursor row into a
 * new WageStatistics, then free the cursor and the pooled query in finally.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.example.a14409.overtimerecord.entity.original.WageStatistics;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class WageStatisticsDao_Impl implements WageStatisticsDao {
  /**
   * Database that owns every adapter's statements and on which each write opens its transaction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWageStatistics;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWageStatistics;

  /**
   * Binds nine values: the eight columns for SET, then monthtime again for WHERE.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWageStatistics;

  public WageStatisticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWageStatistics = new EntityInsertionAdapter<WageStatistics>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes an existing row that clashes on a unique constraint instead of
        // failing. Since Room deletes and updates by primary key and those statements match on
        // monthtime, inserting a bean for a month already stored overwrites that month's row.
        return "INSERT OR REPLACE INTO `WageStatistics`(`monthtime`,`take_working`,`Other_subsidies`,`other_deductions`,`leave_for_personal_affairs`,`social_security`,`accumulation_fund`,`income_tax`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WageStatistics value) {
        // Every field is a String, so each goes through the same null check; bindString does not
        // take null, and a null field is stored as SQL NULL.
        if (value.monthtime == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.monthtime);
        }
        if (value.take_working == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.take_working);
        }
        if (value.Other_subsidies == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Other_subsidies);
        }
        if (value.other_deductions == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.other_deductions);
        }
        if (value.leave_for_personal_affairs == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.leave_for_personal_affairs);
        }
        if (value.social_security == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.social_security);
        }
        if (value.accumulation_fund == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.accumulation_fund);
        }
        if (value.income_tax == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.income_tax);
        }
      }
    };
    this.__deletionAdapterOfWageStatistics = new EntityDeletionOrUpdateAdapter<WageStatistics>(__db) {
      @Override
      public String createQuery() {
        // Rows are deleted by monthtime alone; the bean's other fields play no part.
        return "DELETE FROM `WageStatistics` WHERE `monthtime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WageStatistics value) {
        // A null monthtime binds NULL, and monthtime = NULL is never true in SQL, so such a bean
        // deletes nothing.
        if (value.monthtime == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.monthtime);
        }
      }
    };
    this.__updateAdapterOfWageStatistics = new EntityDeletionOrUpdateAdapter<WageStatistics>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw, and endTransaction in upDate then rolls the
        // change back.
        return "UPDATE OR ABORT `WageStatistics` SET `monthtime` = ?,`take_working` = ?,`Other_subsidies` = ?,`other_deductions` = ?,`leave_for_personal_affairs` = ?,`social_security` = ?,`accumulation_fund` = ?,`income_tax` = ? WHERE `monthtime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WageStatistics value) {
        if (value.monthtime == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.monthtime);
        }
        if (value.take_working == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.take_working);
        }
        if (value.Other_subsidies == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Other_subsidies);
        }
        if (value.other_deductions == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.other_deductions);
        }
        if (value.leave_for_personal_affairs == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.leave_for_personal_affairs);
        }
        if (value.social_security == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.social_security);
        }
        if (value.accumulation_fund == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.accumulation_fund);
        }
        if (value.income_tax == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.income_tax);
        }
        // The WHERE key repeats monthtime from the SET, so an update never renames the month. A
        // null monthtime matches no row and gives a count of 0.
        if (value.monthtime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.monthtime);
        }
      }
    };
  }

  @Override
  public long insert(WageStatistics bean) {
    // setTransactionSuccessful runs only if the adapter returned, so endTransaction commits in
    // that case and rolls back when an exception escapes.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the stored row.
      long _result = __insertionAdapterOfWageStatistics.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void del(WageStatistics bean) {
    __db.beginTransaction();
    try {
      // The count from handle is dropped, so a bean that matches no row finishes without error.
      __deletionAdapterOfWageStatistics.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int upDate(WageStatistics bean) {
    // Takes the row count from the single handle call: 0 when no row has the bean's monthtime,
    // otherwise the number of rows rewritten.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfWageStatistics.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WageStatistics> select() {
    // Reads the whole table with no placeholders and no ORDER BY, so rows come back in whatever
    // order SQLite yields.
    final String _sql = "SELECT * FROM WageStatistics";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMonthtime = _cursor.getColumnIndexOrThrow("monthtime");
      final int _cursorIndexOfTakeWorking = _cursor.getColumnIndexOrThrow("take_working");
      final int _cursorIndexOfOtherSubsidies = _cursor.getColumnIndexOrThrow("Other_subsidies");
      final int _cursorIndexOfOtherDeductions = _cursor.getColumnIndexOrThrow("other_deductions");
      final int _cursorIndexOfLeaveForPersonalAffairs = _cursor.getColumnIndexOrThrow("leave_for_personal_affairs");
      final int _cursorIndexOfSocialSecurity = _cursor.getColumnIndexOrThrow("social_security");
      final int _cursorIndexOfAccumulationFund = _cursor.getColumnIndexOrThrow("accumulation_fund");
      final int _cursorIndexOfIncomeTax = _cursor.getColumnIndexOrThrow("income_tax");
      // The list is presized to the row count; an empty table gives an empty list, not null.
      final List<WageStatistics> _result = new ArrayList<WageStatistics>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WageStatistics _item;
        _item = new WageStatistics();
        _item.monthtime = _cursor.getString(_cursorIndexOfMonthtime);
        _item.take_working = _cursor.getString(_cursorIndexOfTakeWorking);
        _item.Other_subsidies = _cursor.getString(_cursorIndexOfOtherSubsidies);
        _item.other_deductions = _cursor.getString(_cursorIndexOfOtherDeductions);
        _item.leave_for_personal_affairs = _cursor.getString(_cursorIndexOfLeaveForPersonalAffairs);
        _item.social_security = _cursor.getString(_cursorIndexOfSocialSecurity);
        _item.accumulation_fund = _cursor.getString(_cursorIndexOfAccumulationFund);
        _item.income_tax = _cursor.getString(_cursorIndexOfIncomeTax);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WageStatistics select(String monthtime) {
    final String _sql = "SELECT * FROM WageStatistics WHERE monthtime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, and because monthtime = NULL never holds, the method then
    // returns null.
    if (monthtime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthtime);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once; getColumnIndexOrThrow throws if a column is
      // missing from the table.
      final int _cursorIndexOfMonthtime = _cursor.getColumnIndexOrThrow("monthtime");
      final int _cursorIndexOfTakeWorking = _cursor.getColumnIndexOrThrow("take_working");
      final int _cursorIndexOfOtherSubsidies = _cursor.getColumnIndexOrThrow("Other_subsidies");
      final int _cursorIndexOfOtherDeductions = _cursor.getColumnIndexOrThrow("other_deductions");
      final int _cursorIndexOfLeaveForPersonalAffairs = _cursor.getColumnIndexOrThrow("leave_for_personal_affairs");
      final int _cursorIndexOfSocialSecurity = _cursor.getColumnIndexOrThrow("social_security");
      final int _cursorIndexOfAccumulationFund = _cursor.getColumnIndexOrThrow("accumulation_fund");
      final int _cursorIndexOfIncomeTax = _cursor.getColumnIndexOrThrow("income_tax");
      final WageStatistics _result;
      // Only the first row is read; when no row holds this month, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new WageStatistics();
        _result.monthtime = _cursor.getString(_cursorIndexOfMonthtime);
        _result.take_working = _cursor.getString(_cursorIndexOfTakeWorking);
        _result.Other_subsidies = _cursor.getString(_cursorIndexOfOtherSubsidies);
        _result.other_deductions = _cursor.getString(_cursorIndexOfOtherDeductions);
        _result.leave_for_personal_affairs = _cursor.getString(_cursorIndexOfLeaveForPersonalAffairs);
        _result.social_security = _cursor.getString(_cursorIndexOfSocialSecurity);
        _result.accumulation_fund = _cursor.getString(_cursorIndexOfAccumulationFund);
        _result.income_tax = _cursor.getString(_cursorIndexOfIncomeTax);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned here, both on success and when mapping
      // throws; the query must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
